package operators

import io.reactivex.Scheduler
import io.reactivex.Single

/** Written (no file holds it; `WebcardSupplier` kind 27 calls it): a single's operators under R8's names. */
object StreamOperators {
    /** [source], subscribed to on [scheduler]. */
    @JvmStatic
    fun <T> runOn(source: Single<T>, scheduler: Scheduler): Single<T> = source.subscribeOn(scheduler)
}
