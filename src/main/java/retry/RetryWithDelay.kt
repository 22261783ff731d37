package retry

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Scheduler
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * The retryWhen handler: an error of one of [exceptionClasses] is retried after a delay that grows
 * with each attempt (1, 2, 3 ... [unit]s on [scheduler]), at most [maxRetries] times; any other
 * error, or one past the last retry, ends the stream with that error.
 */
class RetryWithDelay : Function<Observable<Throwable>, ObservableSource<*>> {
    var unit: TimeUnit = TimeUnit.SECONDS
    var scheduler: Scheduler = Schedulers.computation()
    var exceptionClasses: Set<Class<out Throwable>> = emptySet()
    var maxRetries = 3

    override fun apply(errors: Observable<Throwable>): ObservableSource<*> {
        var attempt = 0
        return errors.flatMap { error ->
            if (++attempt <= maxRetries && exceptionClasses.any { it.isInstance(error) }) {
                Observable.timer(attempt.toLong(), unit, scheduler)
            } else {
                Observable.error<Long>(error)
            }
        }
    }
}
