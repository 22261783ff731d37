package app.scheme.stationselection

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * R8-merged adapter from a Kotlin function to an RxJava callback; arity told R8's classes apart:
 * 25 hands each value to the delegate (PromoFragment's ads state consumer), 28 maps each value
 * through it (SchemeUpdateCheck's update step). The arities nothing makes stand in
 * SchemeSubscriptionAdapterUncreated.kt, out of the build.
 */
class SchemeSubscriptionAdapter(val arity: Int, val delegate: Any?) : Function<Any, Any?>, Consumer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(p0: Any): Any? = when (arity) {
        28 -> (delegate as (Any?) -> Any?).invoke(p0)
        else -> throw IllegalArgumentException("No mapping of arity $arity")
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(p0: Any?) {
        when (arity) {
            25 -> (delegate as (Any?) -> Any?).invoke(p0)
            else -> throw IllegalArgumentException("No consumer of arity $arity")
        }
    }
}
