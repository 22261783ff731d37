/*
 * Wraps a Kotlin function so RxJava can use it as a Function, Consumer or Predicate. The kind,
 * fixed at construction, picks the class the delegate is cast to and, in apply, the type its
 * result is cast to. RoutedFunction hands these wrappers to flatMapCompletable and the switchMap
 * operators. A kind that does not match the delegate's class fails with ClassCastException when
 * called.
 */
package app.station.card

import parcelable.ParcelItem
import app.reactive.ActionOneArg
import app.reactive.MultiCaseFunction
import app.scheme.ActionMapper
import app.settings.SchemeWindowActionAdapter
import com.yandex.metrokit.scheme_manager.SchemeFavouritesManager as FavouritesManager
import app.di.factory.StationQuery
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.ObservableSource
import io.reactivex.CompletableSource

class FunctionAdapter(
    val kind: Int,
    val delegate: Function1<*, *>
) : Function<Any, Any>, Consumer<Any?>, Predicate<Any> {

    override fun accept(t: Any?) {
        when (kind) {
            // Only kind 4 expects an ActionMapper here; every other kind treats the delegate as a
            // ValueMapper.
            4 -> (delegate as ActionMapper).invoke(t)
            else -> (delegate as ValueMapper).invoke(t)
        }
    }

    /**
     * Whatever the kind, the delegate must be a ValueMapper whose result is a Boolean.
     */
    override fun test(t: Any): Boolean = (delegate as ValueMapper).invoke(t) as Boolean

    override fun apply(t: Any): Any = when (kind) {
        0, 14, 18 -> (delegate as RoutedFunction).invoke(t) as ObservableSource<Any?>
        1, 10, 11, 13, 15, 16, 17, 20, 21 -> (delegate as RoutedFunction).invoke(t) as CompletableSource
        2, 3, 5 -> (delegate as SchemeWindowActionAdapter).invoke(t) as CompletableSource
        7 -> (delegate as StationQuery).invoke(t) as io.reactivex.Maybe<*>
        8 -> (delegate as ActionMapper).invoke(t) as FavouritesManager
        9, 19, 25 -> (delegate as ActionOneArg).invoke(t) as CompletableSource
        // RoutedFunction kind 2 pairs this with ValueMapper(1), so an incoming true comes out as
        // false.
        12 -> (delegate as ValueMapper).invoke(t) as Boolean
        22 -> (delegate as FavouritesManagerAdapter).invoke(t) as io.reactivex.Maybe<*>
        23, 26 -> (delegate as FavouritesManagerAdapter).invoke(t) as CompletableSource
        27 -> {
            (delegate as ValueMapper).invoke(t)
            // The delegate's result is dropped, so kind 27 yields Unit.
            Unit
        }
        28 -> (delegate as MultiCaseFunction).invoke(t) as ParcelItem
        else -> (delegate as ValueMapper).invoke(t) as List<*>
    }
}
