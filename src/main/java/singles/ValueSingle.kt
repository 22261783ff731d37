package singles

import io.reactivex.Single
import io.reactivex.SingleObserver
import java.util.concurrent.Callable

/**
 * R8's merged single source, [kind] picking what it emits. 2 (SwitchLambda 28, the ad debug
 * flow): the value of [source], called on each subscription; its exception ends the single.
 */
class ValueSingle(private val kind: Int, private val source: Any) : Single<Any>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        when (kind) {
            2 -> Single.fromCallable(source as Callable<Any>).subscribe(observer)
            else -> throw IllegalArgumentException("No value single of kind $kind")
        }
    }
}
