// The kinds of app.metro.MultiStepCallback that nothing in the program creates (no
// MultiStepCallback(target, kind, payload) names them): a task's completion handler, an OkHttp
// call's cancel handler and a value combiner (the station entrances card's state steps, 3 and 4,
// rejoined the class: its presenter makes them). R8 merged
// their bodies into the class; this stays out of the build (README, "Files out of the build"); the
// last branch was the fall-through one.
package app.metro

import app.combine.Combiner
import app.events.EventSink
import app.tasks.CancellableTask
import app.values.Value
import okhttp3.Call

internal fun uncreatedStep(target: Any?, kind: Int, payload: Any?, p1: Any?): Any? = when (kind) {
        0 -> {
            // completion handler: forward the stop reason, then cancel the task
            if (p1 is AccountItemLayoutUtils) {
                (target as EventSink).stop(p1.reason)
            }
            (payload as CancellableTask).cancel(false)
            Unit
        }
        5 -> {
            // cancellation handler (cancel OkHttp call, ignoring any error)
            try {
                (target as Call).cancel()
            } catch (e: Throwable) { }
            Unit
        }
        else -> {
            // combine the captured value with the second one
            (target as Combiner).combine(payload as Value, p1 as Value)
            Unit
        }
}
