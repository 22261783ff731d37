// NetworkCallbackAction's kinds that are out of the build (0, 2, 3, 4, 5, 6 and 7 are in the class): 1,
// WorkManager's progress updater (androidx.work's WorkProgressUpdater: a served library's code that R8
// merged; the build has work-runtime); the rest, the scheme view's surface set-up (a second copy of the
// built app/gesture/ActionHandler's SurfaceBinder step) (README, "Files out of the build").
package app.constraints

import actions.ActionRunner
import android.net.ConnectivityManager
import database.DatabaseQueries
import app.dispatch5.ActionDispatcher
import app.gesture.RenderScheme
import app.gesture.ViewState
import kotlin.jvm.internal.Ref
import app.layout.flex.FlexLayoutManager
import model.WorkProgressUpdate
import progress.ProgressUpdater
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView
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

    /**
     * Dispatches on kind: 1 writes a worker's progress to the database, and any other value sets
     * up a SchemeView from a RenderScheme. The three captured values are cast differently in each
     * branch.
     */
    override fun invoke(): Any? {
        when (kind) {
            1 -> {
                val updater = subject as ProgressUpdater
                val uuid = owner as UUID
                val id = uuid.toString()
                Logger.get()
                uuid.toString()
                val data = extra as WorkData
                data.toString()
                val db = updater.workDatabase
                db.b()
                // f() runs on both exits: after the try on success, and in the inner finally when
                // the block throws. s() is reached only when the block completes.
                try {
                    val spec = db.z().findById(id)
                    // A missing spec for this id fails with an IllegalStateException, and no
                    // progress is written.
                    if (spec == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    // Progress is written only while the work is RUNNING; in any other state the
                    // update is skipped.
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
                    // The error is logged under ProgressUpdater.TAG and rethrown, so the caller
                    // still sees the failure after f() has run.
                    try {
                        Logger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", exception)
                        throw exception
                    } finally {
                        db.f()
                    }
                }
                db.f()
                return null
            }
            else -> {
                val scheme = owner as RenderScheme
                val data = scheme.data
                val config = scheme.config
                val source = scheme.source
                // The new ViewState takes the scheme's data, source and config, with null in the
                // third position.
                val viewState = ViewState(data, source, null, config)
                val view = subject as SchemeView
                view.viewState = viewState
                val surface = view.mainSurface
                // The main surface must exist once the view state is set; otherwise an
                // IllegalArgumentException is thrown before any listener is touched.
                if (surface == null) {
                    throw java.lang.IllegalArgumentException("No main surface after scheme set".toString())
                }
                // Each surface listener gets its own FlexLayoutManager over the main surface and
                // the controller's route surface, which is re-read for each listener.
                for (listener in view.surfaceListeners) {
                    val routeSurface = view.surfaceController.routeSurface
                    listener.attachSurface(FlexLayoutManager(surface, routeSurface))
                }
                // After the listeners are attached, the wrapped surface is published on
                // routeSubject, and only then is the captured ActionRunner executed.
                val handle = DatabaseQueries.wrapSurface(surface)
                view.routeSubject.publish(handle)
                (extra as ActionRunner).execute()
                return Unit
            }
        }
    }
}
