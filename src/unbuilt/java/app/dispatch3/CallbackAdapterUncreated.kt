// The kinds of app.dispatch3.CallbackAdapter that nothing in the program makes, all served libraries'
// or the maker's SDK's own code that R8 merged into the class (the Rx adapters of the program's lambdas
// are in the class): the metrics library's long-task listener (com.yandex.pulse's time-to-interactive
// tracker: the maker's SDK internals, which the build replaces by stubs/), Firebase Sessions' event
// serializer (the fall-through mapper: com.google.firebase:firebase-sessions' EventGDTLogger encoding a
// SessionEvent with SessionEvents' JSON encoder into UTF-8 bytes for the transport; "WebAmProperties"
// here names that encoder's holder, not the sign-in library's class) and
// androidx.credentials' play-services HiddenActivity result listener (25-27 and else). Served libraries the build does not
// have: a served library's code the program does not use, so this stays out of the build (README,
// "Files out of the build").
package app.dispatch3


import androidx.credentials.playservices.HiddenActivity


import com.yandex.pulse.mvi.tracker.TimeToInteractiveTracker

import credentials.ResultCallback

import encoding.EventSerializer



import listeners.SuccessListener

import longtask.LongTask

import sessions.SessionEvent
import sessions.WebAmProperties

import tasks.BatchListener

import text.AppCharsets

internal class CallbackAdapterUncreated(val kind: Int, val delegate: Any?) : SuccessListener, BatchListener {

    // Adds the blocking time of long tasks around the first input to the tracker and reschedules its check
    fun onLongTasks(list: List<*>) {
        val tracker = delegate as TimeToInteractiveTracker
        val firstInput = tracker.f
        // Without a first input, no blocking time is added and no check is rescheduled.
        if (firstInput != null) {
            val iterator = list.iterator()
            var d: Long
            // d is reread from the tracker on every pass, so after the loop it holds the latest
            // value, which is used as the check delay.
            while (true) {
                val hasNext = iterator.hasNext()
                d = tracker.d
                if (!hasNext) {
                    break
                }
                val task = iterator.next() as LongTask
                val start = task.start
                val firstInputTime = firstInput.a
                // Tasks starting at or after firstInput.a + d lie outside the window and are
                // skipped.
                if (start >= d + firstInputTime) {
                    continue
                }
                val lastEnd = tracker.j
                val duration = task.duration
                // j keeps the latest end time of any task in the window.
                tracker.j = Math.max(lastEnd, start + duration)
                val taskStart = task.start
                val threshold = tracker.c
                // Tasks starting at or after the first input add only the time beyond threshold c.
                // For example, duration 120 with c 50 adds 70.
                if (taskStart >= firstInputTime) {
                    val blocking = tracker.k
                    tracker.k = Math.max(duration - threshold, 0L) + blocking
                    continue
                }
                // Earlier tasks count only when e is set and they overlap the input, and then only
                // for the part after it. For example, start 100, duration 200, input 250 and c 20
                // add 30.
                if (tracker.e && taskStart + duration > firstInputTime) {
                    val blocking = tracker.k
                    tracker.k = Math.max(taskStart + duration - firstInputTime - threshold, 0L) + blocking
                }
            }
            val handler = tracker.i
            // Removing pending message 0 first leaves exactly one scheduled check.
            handler.removeMessages(0)
            handler.sendEmptyMessageDelayed(0, d)
        }
    }

    // The merged mapper's fall-through: Firebase Sessions' event serializer.
    fun serialize(t: Any?): Any? {
        when(kind) {
            else -> {
                val event = t as SessionEvent
                // This cast only checks the delegate's type. Encoding uses
                // WebAmProperties.encoder, and the text is returned as bytes in
                // AppCharsets.DEFAULT.
                delegate as EventSerializer
                val s: String = WebAmProperties.encoder.encode(event)
                return s.toByteArray(AppCharsets.DEFAULT)
            }
        }
    }

    override fun onSuccess(result: Any?) {
        // Every kind forwards the result to the ResultCallback in the same way.
        when(kind) {
            25 -> {
                HiddenActivity.d
                (delegate as ResultCallback).invoke(result)
            }
            26 -> {
                HiddenActivity.d
                (delegate as ResultCallback).invoke(result)
            }
            27 -> {
                HiddenActivity.d
                (delegate as ResultCallback).invoke(result)
            }
            else -> {
                HiddenActivity.d
                (delegate as ResultCallback).invoke(result)
            }
        }
    }
}
