package app.dispatch4

import app.callbacks.EnumeratedBoundCallbackListener
import app.reactive.ServiceProvider
import app.state.ReminderStateHeapStore
import com.yandex.passport.internal.ui.bouncer.chooser.C_2
import com.yandex.passport.internal.ui.bouncer.chooser.E_2
import com.yandex.runtime.KeyValuePair
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.ObservableSource
import io.reactivex.Maybe
/**
 * Wraps [function]; [variant] selects how its result is used.
 */
class ChainedFunction(val variant: Int, val function: (Any) -> Any?) : (Any) -> Any? {

    override fun invoke(value: Any): Any? {
        when (variant) {
            0 -> return function.invoke(value)

            1 -> {
                // The function and value are handed over together instead of invoking the function
                // here.
                val callable = EnumeratedBoundCallbackListener(function, 10, value)
                return Maybe.fromCallable(callable)
            }

            2 -> {
                // The result must be a ObservableSource<Any?>, otherwise the cast throws ClassCastException.
                val observable = Observable.wrap(function.invoke(value) as ObservableSource<Any>)
                val mapper = ReminderStateHeapStore(2, value)
                val adapter = ServiceProvider(6, mapper)
                return observable.map(adapter).u(value)
            }

            3 -> {
                // The result must be a Completable; value is the item emitted after it.
                val completable = function.invoke(value) as Completable
                val just = Observable.just(value)
                return U7.b_2(completable, 1, just)
            }

            4 -> {
                val pair = value as KeyValuePair
                // A non-Boolean result throws ClassCastException.
                return function.invoke(pair) as Boolean
            }

            5 -> {
                val item = value as C_2
                val selected = E_2(item)
                // The result is discarded; Unit is returned whatever the function does.
                function.invoke(selected)
                return Unit
            }

            6 -> {
                val text = value as String
                function.invoke(text)
                return Unit
            }

            else -> {
                // Same as variant 6.
                val text = value as String
                function.invoke(text)
                return Unit
            }
        }
    }
}
