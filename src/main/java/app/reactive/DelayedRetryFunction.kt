/*
 * Turns a stream of errors into a stream of delays. Kind 0 maps each error to a kind 1 instance,
 * which emits one timer tick after a fixed wait on the scheduler.
 */
package app.reactive

import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.internal.functions.ObjectHelper
import org.reactivestreams.Publisher
import java.util.concurrent.TimeUnit

class DelayedRetryFunction(val unit: TimeUnit, val scheduler: Scheduler, val kind: Int):
    (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        if( kind == 0){
            val errors = p0 as Flowable<Any>
            val retry = DelayedRetryFunction(unit, scheduler, 1)
            val adapter = Function<Any, Publisher<Any>> { retry(it) as Publisher<Any> }
            val result = errors.flatMap(adapter)
            return result
        }

        ObjectHelper.requireNonNull(scheduler, "scheduler is null")
        // The max with zero leaves the constant as it is, so each wait is 5 of the given unit.
        return Flowable.timer(Math.max(0L, 5L), unit, scheduler)
    }
}
