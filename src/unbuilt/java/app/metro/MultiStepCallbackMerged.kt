// The kinds of app.metro.MultiStepCallback that are served libraries' code R8 merged into the class
// (no MultiStepCallback(target, kind, payload) of the program names them): a coroutine's completion
// handler cancelling a task, the cancel handler of OkHttp's suspending call (whose Callback half
// stands in the class) and a context fold's combiner (the station entrances card's state steps, 3
// and 4, are in the class: its presenter makes them). The build has those libraries' own code, so
// this stays out of the build (README, "Files out of the build"); the last branch was the
// fall-through one.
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
