package app.rx

import io.reactivex.Single
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import io.reactivex.internal.operators.single.SingleFlatMap

/**
 * R8's merged single operator, [kind] picking the operator. 0 (the ad debug flow,
 * AdDebugFlowFactory.createAdDebugFlow): the source's value mapped by [mapper] to the single that
 * is subscribed next, whose value or error this single ends with.
 */
class ChooserBrandingLambda(
    private val source: SingleSource<*>,
    private val mapper: Function<*, *>,
    private val kind: Int,
) : Single<Any>() {

    @Suppress("UNCHECKED_CAST")
    override fun subscribeActual(observer: SingleObserver<in Any>) {
        when (kind) {
            0 -> SingleFlatMap(source as SingleSource<Any>, mapper as Function<Any, SingleSource<Any>>)
                .subscribe(observer)
            else -> throw IllegalArgumentException("No single operator of kind $kind")
        }
    }
}
