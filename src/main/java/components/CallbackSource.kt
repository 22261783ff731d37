package components

import io.reactivex.Single
import io.reactivex.SingleObserver
import java.util.concurrent.Callable

/**
 * R8-merged single sources, [kind] picks one (`WebcardSupplier` kind 27 makes it). 1: the
 * callable's result, called once per subscriber (its error the single's error).
 */
class CallbackSource(private val callable: Callable<*>, private val kind: Int) : Single<Any?>() {
    override fun subscribeActual(observer: SingleObserver<in Any?>) {
        when (kind) {
            1 -> Single.fromCallable(callable).subscribe(observer)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
