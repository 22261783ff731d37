// The constraints monitor's launcher of ConstraintTracking.kt (WorkManager's listen) and its log tag:
// it runs app.constraints.ConstraintsMonitor over the controllers (ConstraintControllers), which read
// merged classes out of the build (DelegatingFlow, the flex layout's trackers); nothing calls it. It
// rejoins ConstraintTracking.kt with them (README, "Files out of the build").
package app.constraints

import app.events.LogTags
import app.insets.InsetsSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private val tag = LogTags.tagWithPrefix("WorkConstraintsTracker")

/**
 * Builds a tracking coroutine scope on [dispatcher] and runs the monitor for [spec] in it.
 */
fun launchTracking(
    controllers: ConstraintControllers,
    spec: InsetsSource,
    dispatcher: CoroutineDispatcher,
    listener: ChooserRenderLambda
): Job {
    // Nothing keeps this scope, so cancelling the returned Job is the only way to stop the
    // monitor.
    val launchScope = CoroutineScope(dispatcher)

    return launchScope.launch {
        ConstraintsMonitor(controllers, spec, listener)
            .run()
    }
}
