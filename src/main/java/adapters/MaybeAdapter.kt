package adapters

import io.reactivex.Maybe
import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.SingleSource

/**
 * R8-merged adapter (kind 0, as the ad screen's SDK banners make it): a loaded result as a Maybe:
 * a Maybe or Single source as it is, null as empty, any other value as itself. [INSTANCE] is the
 * function reference that makes it (ComponentFactory 9).
 */
class MaybeAdapter(private val source: Any?, private val kind: Int) : Maybe<Any>() {
    override fun subscribeActual(observer: MaybeObserver<in Any>) {
        val adapted: Maybe<Any> = when (kind) {
            0 -> when (source) {
                null -> Maybe.empty()
                is MaybeSource<*> -> Maybe.wrap(source as MaybeSource<Any>)
                is SingleSource<*> -> Single.wrap(source as SingleSource<Any>).toMaybe()
                else -> Maybe.just(source)
            }
            else -> throw IllegalArgumentException("No maybe adapter of kind $kind")
        }
        adapted.subscribe(observer)
    }

    companion object {
        @JvmField val INSTANCE: (Any) -> MaybeAdapter = { MaybeAdapter(it, 0) }
    }
}
