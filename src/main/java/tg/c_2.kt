package tg

import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Kind 15 hands each value to the wrapped lambda and gives back the [SingleSource] it makes (the
 * adapter's place in `Single.flatMap`). R8's merged RxJava function adapter; of its kinds only 15
 * is built, made by `app.util2.createCoroutineStream`.
 */
class c_2(private val kind: Int, private val delegate: Any?) : Function<Any?, SingleSource<Any?>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any?> = when (kind) {
        15 -> (delegate as (Any?) -> Any?).invoke(value) as SingleSource<Any?>
        else -> throw IllegalArgumentException("c_2 kind $kind")
    }
}
