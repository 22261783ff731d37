// NetworkCallbackAction's kinds that are out of the build: 1-7 and the rest (WorkManager's progress
// updater, the sign-in logout sheet and web view, the scheme view's surface set-up: a second copy of the
// built app/gesture/ActionHandler's SurfaceBinder step). R8 merged them into the class; each rejoins it
// with its maker (README, "Files out of the build").
package app.constraints

import actions.ActionRunner
import android.net.ConnectivityManager
import database.DatabaseQueries
import app.dispatch5.ActionDispatcher
import flows.RouterFlow
import app.gesture.RenderScheme
import app.gesture.ViewState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.layout.flex.FlexLayoutManager
import model.WorkProgressUpdate
import progress.ProgressUpdater
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView
import scheduling.CoroutineScopeHolder
import app.state.derived.CompositionBackHandler
import state.ItemSelection
import work.Logger
import work.WorkData
import work.WorkState
import java.util.UUID

// Each kind is a separate action that reads the three captured values in its own way.
internal class NetworkCallbackActionMerged(
    private val subject: Any?,
    private val owner: Any?,
    private val extra: Any?,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                // The work id and progress data come from owner and extra; the spec lookup and
                // write share db.b() through db.f().
                val updater = subject as ProgressUpdater
                val uuid = owner as UUID
                val id = uuid.toString()
                Logger.get()
                uuid.toString()
                val data = extra as WorkData
                data.toString()
                val db = updater.workDatabase
                db.b()
                try {
                    val spec = db.z().findById(id)
                    // A missing spec is treated as progress reported after the work already
                    // finished, and fails loudly rather than being dropped.
                    if (spec == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    // Progress is stored only while the work is RUNNING; any other state discards
                    // it.
                    if (spec.state == WorkState.RUNNING) {
                        val update = WorkProgressUpdate(id, data)
                        val dao = db.y()
                        val block = ActionDispatcher(dao, 20, update)
                        DatabaseQueries.perform(dao.database, false, true, block)
                    } else {
                        Logger.get()
                    }
                    db.s()
                } catch (exception: Throwable) {
                    // Logs and rethrows; the finally still calls db.f() before the exception
                    // leaves.
                    try {
                        Logger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", exception)
                        throw exception
                    } finally {
                        db.f()
                    }
                }
                // Reached only on success; the failure path already ran db.f(), so it runs exactly
                // once either way.
                db.f()
                return null
            }
            2 -> {
                val selection = extra as ItemSelection
                // -1 means nothing is selected; otherwise the index must lie within the owner
                // list.
                if (selection.selectedIndex() != -1) {
                    val index = selection.selectedIndex()
                    val item = (owner as List<*>)[index]
                    (subject as Function1<Any?, Any?>).invoke(item)
                }
                return Unit
            }
            4 -> {
                // The action goes to subject first, then the event is reported with the uid.
                val action = com.yandex.passport.internal.ui.challenge.logout.bottomsheet.k0_2.DELETE_ACCOUNT
                (subject as Function1<Any?, Any?>).invoke(action)
                val uid = (extra as com.yandex.passport.internal.ui.challenge.logout.bottomsheet.V_2).a
                val reporter = owner as com.yandex.passport.internal.report.reporters.I_2
                reporter.R0(com.yandex.passport.internal.report.E3_2.e, com.yandex.passport.internal.report.b7_2(uid))
                return Unit
            }
            5 -> {
                // The back handler is cleared before the router coroutine starts.
                val backHandler = owner as CompositionBackHandler
                backHandler.setValue(null)
                val router = extra as RouterFlow
                val block = com.yandex.passport.internal.ui.challenge.webview.b_2(router, null)
                (subject as CoroutineScopeHolder).launch(block = block as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            6 -> {
                val buttonAction = (subject as com.yandex.passport.sloth.ui.error.e_2).d
                // One action type runs owner with no argument, another passes its payload to
                // extra, null does nothing, and any other type throws.
                when (buttonAction) {
                    is com.yandex.passport.sloth.ui.error.a_2 -> (owner as Function0<Any?>).invoke()
                    is com.yandex.passport.sloth.ui.error.b_2 -> (extra as Function1<Any?, Any?>).invoke(buttonAction.a)
                    else -> if (buttonAction != null) {
                        throw NoWhenBranchMatchedException()
                    }
                }
                return Unit
            }
            7 -> {
                // The webview event is handled asynchronously in subject's scope; this returns
                // before it runs.
                val interactor = owner as com.yandex.passport.sloth.ui.m0_2
                val webViewEvent = extra as com.yandex.passport.sloth.ui.webview.f_2
                val block = com.yandex.passport.sloth.ui.webview.n_2(interactor, webViewEvent, null)
                (subject as CoroutineScope).launch(block = block as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            else -> {
                val scheme = owner as RenderScheme
                val data = scheme.data
                val config = scheme.config
                val source = scheme.source
                val viewState = ViewState(data, source, null, config)
                val view = subject as SchemeView
                view.viewState = viewState
                val surface = view.mainSurface
                // Setting viewState must create a main surface; otherwise this fails before any
                // listener is notified.
                if (surface == null) {
                    throw java.lang.IllegalArgumentException("No main surface after scheme set".toString())
                }
                // Each listener gets its own layout manager over the same surface.
                for (listener in view.surfaceListeners) {
                    val routeSurface = view.surfaceController.routeSurface
                    listener.attachSurface(FlexLayoutManager(surface, routeSurface))
                }
                val handle = DatabaseQueries.wrapSurface(surface)
                view.routeSubject.publish(handle)
                (extra as ActionRunner).execute()
                return Unit
            }
        }
    }
}
