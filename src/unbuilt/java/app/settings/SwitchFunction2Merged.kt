// The kotlinx.coroutines and sign-in lambdas that R8 merged into SwitchFunction2 and that stay out of the build
// (README, "Files out of the build"): 3, the flow collector's context check, is kotlinx.coroutines' own (its
// SafeCollector, served); 7, an sms step's code sent, is a second copy of the built callbacks.IndexedCallback 7
// (DomikFlowCollector makes it); 9, the router's Compose content, a second copy of the built router's content
// (GlobalRouterActivity draws router/RouterView). 5, 6, 8 and 10-12 are in the class.
package app.settings

import android.content.Intent
import com.yandex.passport.internal.analytics.J_2
import com.yandex.passport.internal.social.esia.EsiaBindActivity
import com.yandex.passport.internal.social.esia.N_2
import com.yandex.passport.internal.ui.challenge.delete.DeleteAccountActivity
import com.yandex.passport.internal.ui.router.GlobalRouterActivity
import com.yandex.passport.internal.ui.sloth.StandaloneSlothComposeActivity
import com.yandex.passport.internal.ui.sloth.ebs.BiometricVerificationActivity
import com.yandex.passport.internal.ui.sloth.webauthn.RegisterWebAuthNActivity
import com.yandex.passport.sloth.ui.o0_2
import app.state.derived.ComposerSentinels
import compose.GroupComposer
import contexts.ContextElement
import esiabind.EsiaBindContent
import flowinternal.CheckedFlowCollector
import functional.NullaryFunction
import jobs.JobKey
import jobs.JobState
import jobs.ParentLink
import jobs.TaskJob
import references.BoundMethodReference
import scopes.ScopedTask
import app.ad.screen.DispatchTask

internal fun signInSwitchFunction2(kind: Int, payload: Any?, a: Any?, b: Any?): Any? {
        val empty = ComposerSentinels.EMPTY
        val unit = Unit
        when (kind) {
            3 -> {
                // Counts matching context elements; the job must be the collector's own or a scoped child of it
                var count = a as Int
                val element = b as ContextElement
                val key = element.key
                val collectElement = (payload as CheckedFlowCollector).collectContext.elementFor(key)
                // For the job element, the emitting job must be the collector's own job or reached
                // from it only through scoped tasks; every other element must be the identical
                // instance.
                if (key === JobKey) {
                    val collectJob = collectElement as TaskJob?
                    var emissionParent: TaskJob? = null
                    var job = element as TaskJob?
                    while (job != null) {
                        // The walk stops at the collector's job or at the first job that is not a
                        // scoped task, so scoped wrappers between them are skipped.
                        if (job === collectJob || job !is ScopedTask) {
                            emissionParent = job
                            break
                        }
                        // The parent is read through the job state's field updater; a missing link
                        // ends the walk with a null parent.
                        val parentLink = JobState.parentHandleUpdater.get(job) as ParentLink?
                        job = parentLink?.parent
                    }
                    // Emitting from a job outside the collector's chain breaks the flow invariant
                    // and fails at once.
                    if (emissionParent !== collectJob) {
                        throw IllegalStateException(
                            "Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " +
                                emissionParent + ", expected child of " + collectJob +
                                ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                        )
                    }
                    // With no collector job, a matching chain of only scoped tasks passes the
                    // check but adds nothing to the count.
                    if (collectJob != null) {
                        count++
                    }
                } else if (element !== collectElement) {
                    // A mismatched element pins the count at Int.MIN_VALUE. Later elements add
                    // only one each, so the total stays far below any real element count.
                    count = Int.MIN_VALUE
                } else {
                    count++
                }
                return count
            }
            7 -> {
                a as com.yandex.passport.internal.ui.domik.e_2
                val account = b as com.yandex.passport.data.models.m_2
                (payload as com.yandex.passport.internal.ui.domik.common.h_2).k.h(account)
                return unit
            }
            8 -> {
                val authTrack = a as com.yandex.passport.internal.ui.domik.d_2
                val result = b as com.yandex.passport.data.models.m_2
                val viewModel = payload as com.yandex.passport.internal.ui.domik.relogin.f_2
                viewModel.l.f(J_2.smsSendingSuccess)
                val router = viewModel.k
                router.a.i.h(
                    com.yandex.passport.internal.ui.base.n_2(
                        DispatchTask(authTrack, 15, result),
                        com.yandex.passport.internal.ui.domik.smsauth.a_2.q0,
                        false,
                        2
                    )
                )
                return unit
            }
            9 -> {
                val composer = a as GroupComposer
                val changed = b as Int
                // Same skip rule. The router state is read from the activity only when the body
                // runs.
                if ((changed and 3) != 2 || !composer.isSkipping()) {
                    com.yandex.passport.internal.ui.router.m_2.a(
                        (payload as GlobalRouterActivity).n.value as com.yandex.passport.internal.ui.router.l_2,
                        composer,
                        0
                    )
                } else {
                    composer.skipToEnd()
                }
                return unit
            }
            else -> throw AssertionError(kind)
        }
}
