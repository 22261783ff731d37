// The sign-in library's and kotlinx.coroutines' lambdas that R8 merged into SwitchFunction2 (its
// kinds 3, 6, 7 and 9-12: the flow collector's context check, the sign-in activities' composable bodies
// and result callbacks, the account-selection callback; 5, the ESIA binding screen, and 8, the relogin's sms sent,
// which the built ReloginCallback makes, are in the class). Nothing built makes the others, so this stays out of
// the build (README, "Files out of the build").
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
            6 -> {
                val composer = a as GroupComposer
                val changed = b as Int
                // Same skip rule as the other composable branches: low bits equal to 2 while
                // skipping means nothing is recomposed.
                if ((changed and 3) != 2 || !composer.isSkipping()) {
                    val activity = payload as DeleteAccountActivity
                    // Rendering before the component is assigned throws rather than passing null
                    // on.
                    val component = activity.b
                        ?: throw UninitializedPropertyAccessException("lateinit property component has not been initialized")
                    val handlerChanged = composer.instanceChanged(activity)
                    var handlerValue = composer.storedValue()
                    if (handlerChanged || handlerValue === empty) {
                        handlerValue = com.yandex.passport.internal.ui.bouncer.roundabout.l_2(2, activity)
                        composer.storeValue(handlerValue)
                    }
                    com.yandex.passport.internal.ui.challenge.delete.j_2.a(
                        component,
                        handlerValue as (Any?) -> Any?,
                        composer,
                        0
                    )
                } else {
                    composer.skipToEnd()
                }
                return unit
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
            10 -> {
                val composer = a as GroupComposer
                val changed = b as Int
                // Same skip rule. A missing component throws instead of rendering.
                if ((changed and 3) != 2 || !composer.isSkipping()) {
                    o0_2.b(
                        (payload as StandaloneSlothComposeActivity).b
                            ?: throw UninitializedPropertyAccessException("lateinit property component has not been initialized"),
                        null,
                        composer,
                        0,
                        2
                    )
                } else {
                    composer.skipToEnd()
                }
                return unit
            }
            11 -> {
                val resultCode = a as Int
                val trackId = b as String
                // The track id goes back to the caller as the "track_id" extra with the given
                // result code.
                val data = Intent().apply {
                    putExtra("track_id", trackId)
                }
                val activity = payload as BiometricVerificationActivity
                activity.setResult(resultCode, data)
                activity.finish()
                return unit
            }
            12 -> {
                val resultCode = a as Int
                val data = b as Intent
                val activity = payload as RegisterWebAuthNActivity
                activity.setResult(resultCode, data)
                activity.finish()
                return unit
            }
            else -> throw AssertionError(kind)
        }
}
