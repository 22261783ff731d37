// The kinds of app.dispatch3.CallbackAdapter that nothing in the program makes (its only creators
// are the two inset-aware widgets, kinds 11 and 12): Rx adapters of lambdas (handlers.*, actions.*,
// callbacks.* found nowhere in the tree), the metrics library's long-task listener
// (com.yandex.pulse, the maker's SDK that is not here), the sign-in library's web-am event
// serializer and credentials listener. They stood in the class; they stay out of the build
// (README, "Files out of the build").
package app.dispatch3

import app.ad.screen.AdActionMapper
import actions.SourceMapper

import androidx.credentials.playservices.HiddenActivity

import callbacks.EventCallback

import com.yandex.pulse.mvi.tracker.TimeToInteractiveTracker

import credentials.ResultCallback

import encoding.EventSerializer

import functions.Consumer
import functions.Mapper
import functions.Predicate

import handlers.ItemHandler
import handlers.SourceHandler
import handlers.StateHandler

import listeners.SuccessListener

import longtask.LongTask

import sessions.SessionEvent
import sessions.WebAmProperties

import tasks.BatchListener

import text.AppCharsets

internal class CallbackAdapterUncreated(val kind: Int, val delegate: Any?) : Mapper, Predicate, Consumer, SuccessListener, BatchListener {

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

    public override fun accept(event: Any?) {
        // Every kind other than 6 and 21 casts delegate to EventCallback.
        when(kind) {
            6 -> {
                (delegate as StateHandler).invoke(event)
            }
            21 -> {
                (delegate as AdActionMapper).invoke(event)
            }
            22 -> {
                (delegate as EventCallback).invoke(event)
            }
            23 -> {
                (delegate as EventCallback).invoke(event)
            }
            else -> {
                (delegate as EventCallback).invoke(event)
            }
        }
    }

    /**
     * Kinds 5 and 19 discard the handler's result and return Unit. Unmatched kinds serialize a
     * SessionEvent.
     */
    public override fun apply(t: Any?): Any? {
        when(kind) {
            1 -> {
                return (delegate as SourceHandler).invoke(t)
            }
            2 -> {
                return (delegate as SourceHandler).invoke(t)
            }
            3 -> {
                return (delegate as StateHandler).invoke(t)
            }
            5 -> {
                (delegate as ItemHandler).invoke(t)
                return Unit
            }
            8 -> {
                return (delegate as ItemHandler).invoke(t)
            }
            10 -> {
                return (delegate as ItemHandler).invoke(t)
            }
            13 -> {
                return (delegate as SourceMapper).invoke(t)
            }
            14 -> {
                return (delegate as SourceMapper).invoke(t)
            }
            15 -> {
                return (delegate as SourceMapper).invoke(t)
            }
            16 -> {
                return (delegate as SourceMapper).invoke(t)
            }
            17 -> {
                return (delegate as SourceMapper).invoke(t)
            }
            19 -> {
                (delegate as ItemHandler).invoke(t)
                return Unit
            }
            20 -> {
                return (delegate as AdActionMapper).invoke(t)
            }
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

    public override fun test(t: Any?): Boolean {
        // This throws if the handler returns null or a value that is not a Boolean.
        return (delegate as ItemHandler).invoke(t) as Boolean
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
