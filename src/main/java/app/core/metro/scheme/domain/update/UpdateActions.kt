package app.core.metro.scheme.domain.update

import androidx.work.ListenableWorker
import app.log.Logger2
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** Logs a finished periodic update. */
object UpdateSuccessAction : Consumer<ListenableWorker.Result> {
    override fun accept(result: ListenableWorker.Result) = Logger2.logMessage("Scheme update done: %s", result)
}

/** Logs a failed periodic update. */
object UpdateErrorAction : Consumer<Throwable> {
    override fun accept(error: Throwable) = Logger2.logThrowable(error)
}

/** A failed update ends the run as failed; the next period tries again. */
object UpdateResultFallback : Function<Throwable, ListenableWorker.Result> {
    override fun apply(error: Throwable): ListenableWorker.Result = ListenableWorker.Result.failure()
}
