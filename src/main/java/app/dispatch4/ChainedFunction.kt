package app.dispatch4

import com.yandex.runtime.KeyValuePair
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.ObservableSource
import io.reactivex.Maybe
import io.reactivex.internal.functions.Functions
import java.util.concurrent.Callable
import com.yandex.passport.internal.ui.bouncer.chooser.ChooserMarker as C_2
import com.yandex.passport.internal.ui.bouncer.chooser.OnItemSelected as E_2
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
                // (R8's merged callable, kind 10: the function called with the value.)
                val callable = Callable { function.invoke(value) }
                return Maybe.fromCallable(callable)
            }

            2 -> {
                // The result must be a ObservableSource<Any?>, otherwise the cast throws ClassCastException.
                val observable = Observable.wrap(function.invoke(value) as ObservableSource<Any>)
                // Each item is replaced by value, and value comes alone when nothing is emitted
                // (R8's merged mapper, kinds 6 and 2, is RxJava's justFunction).
                val adapter = Functions.justFunction<Any, Any>(value)
                return observable.map(adapter).defaultIfEmpty(value)
            }

            3 -> {
                // The result must be a Completable; value is the item emitted after it.
                val completable = function.invoke(value) as Completable
                val just = Observable.just(value)
                return completable.andThen(just)
            }

            4 -> {
                val pair = value as KeyValuePair
                // A non-Boolean result throws ClassCastException.
                return function.invoke(pair) as Boolean
            }

            // The sign-in library's account chooser: an item wrapped as its selection event.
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
