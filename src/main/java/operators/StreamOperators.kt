package operators

import io.reactivex.Scheduler
import io.reactivex.Single

/** A single's operators under R8's names (`WebcardSupplier` kind 27 calls it). */
object StreamOperators {
    /** [source], subscribed to on [scheduler]. */
    @JvmStatic
    fun <T> runOn(source: Single<T>, scheduler: Scheduler): Single<T> = source.subscribeOn(scheduler)
}
