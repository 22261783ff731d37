/*
 * Builds the signal stream for errors. Kind 0 takes the errors Flowable and flat-maps each error
 * to a kind 1 instance, wrapped in CallbackAdapter 29. For each error, kind 1 either waits on the
 * network monitor's state or fails with that same error.
 */
package app.reactive

import app.scheme.ActionMapper
import app.special.search.CallbackAdapter
import network.NetworkMonitor
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.internal.operators.flowable.FlowableEmpty
import io.reactivex.internal.operators.flowable.FlowableFlatMap
import io.reactivex.internal.operators.flowable.FlowableScalarXMap
import io.reactivex.internal.fuseable.ScalarCallable
import io.reactivex.internal.functions.ObjectHelper

class RetryOnErrorFunction(val predicate: (Any?) -> Any?, val fallback: NetworkMonitor, val kind: Int): (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {

        if( kind == 0){
            val errors = p0 as Flowable<Any>
            val retry = RetryOnErrorFunction(predicate, fallback, 1)
            val adapter = CallbackAdapter(29, retry)
            val bufferSize = Flowable.bufferSize()
            ObjectHelper.verifyPositive(bufferSize, "bufferSize")

            // A scalar source is unwrapped directly, as Flowable.flatMap does. A null value gives
            // an empty Flowable; otherwise the mapper runs once on that value.
            val result = if ((errors is ScalarCallable<*>)) {
                val value = (errors as ScalarCallable<*>).call()
                if (value == null) FlowableEmpty.INSTANCE else FlowableScalarXMap.scalarXMap(value, adapter)
            } else {
                FlowableFlatMap(errors, adapter, false, bufferSize, bufferSize)
            }


            return result
        }


        val e = p0 as Throwable

        // The predicate must return a Boolean, or the cast throws. When it is true, the filtered
        // network state becomes the signal, keeping only the latest value under backpressure.
        val result = if (predicate.invoke(e) as Boolean){
            val state = fallback.getNetworkState()
            val actionMapper = ActionMapper(21)
            val mapper = RemoteCommandService(0, actionMapper)

            state.filter(mapper).toFlowable(BackpressureStrategy.LATEST)
        } else {
            // Otherwise the throwable is emitted again, so the stream that watches these signals
            // ends with that error.
            Flowable.error<Any>(e)
        }

        return result


    }
}
