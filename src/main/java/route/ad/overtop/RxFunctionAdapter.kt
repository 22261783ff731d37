/*
 * Lets one wrapped Kotlin function act as an Rx Function, BiFunction, Consumer or Predicate. For
 * the one-argument entry points, caseIndex chooses which delegate type to cast to and how to cast
 * its result. A mismatched delegate, argument or result type is caught only when that entry point
 * is called, as a ClassCastException. The two-argument apply ignores caseIndex and always treats
 * the delegate as a map-combining function.
 */
package route.ad.overtop

import advert.SchemeStepFunction
import app.di.factory.SchemeMatcher
import app.external.StateMapper
import app.lambdas.SwitchLambda
import app.metro.scheme2.AttributedScheme as Scheme
import app.metro.scheme2.SurfaceObjectBase as SchemeBundle
import app.scheme2.SchemeDescription
import com.yandex.metrokit.scheme_window.surface.ZoomLevel
import metro.surface.FunctionRefDispatcher
import app.scheme5.AdSchemeMapper
import app.scheme5.SchemeFunctionDispatcher
import app.scheme5.ZoomBitmapMapper
import com.yandex.passport.internal.methods.performer.LambdaDispatcher as C0_2
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import kotlin.Pair
import io.reactivex.ObservableSource
import io.reactivex.CompletableSource

// Adapts a Kotlin function to the Rx interface selected by caseIndex.
internal class RxFunctionAdapter(
        private val delegate: kotlin.Function<*>,
        private val caseIndex: Int
) : Function<Any, Any>,
        BiFunction<Any, Any, Any>,
        Consumer<Any>,
        Predicate<Any> {

    /**
     * Cases 3 to 15, 17, 21, 23, 25 and 26 have explicit branches. Any other index, such as 2 or
     * 18, falls through to a FunctionRefDispatcher whose result is cast to CompletableSource.
     */
    override fun apply(p0: Any): Any {
        return when (caseIndex) {
            3 -> {
                (delegate as StateMapper).invoke(p0) as Map<*, *>
            }
            // Only this case and cases 5, 8 and 25 cast the argument before the call. For them, a
            // wrong input type fails here rather than inside the delegate.
            4 -> {
                (delegate as ZoomBitmapMapper).invoke(p0 as ZoomLevel) as List<*>
            }
            5 -> {
                (delegate as AdSchemeMapper).invoke(p0 as SchemeDescription) as Pair<*, *>
            }
            6 -> {
                (delegate as SchemeStepFunction).invoke(p0) as ObservableSource<Any?>
            }
            7 -> {
                (delegate as SwitchLambda).invoke(p0) as ObservableSource<Any?>
            }
            8 -> {
                (delegate as AdSchemeMapper).invoke(p0 as SchemeDescription) as io.reactivex.Maybe<*>
            }
            // Several branches are identical: 10 and 11; 13 and 14; 12, 17 and 23; and 15 with the
            // fallback.
            10 -> {
                (delegate as StateMapper).invoke(p0) as ObservableSource<Any?>
            }
            11 -> {
                (delegate as StateMapper).invoke(p0) as ObservableSource<Any?>
            }
            12 -> {
                (delegate as SchemeFunctionDispatcher).invoke(p0) as CompletableSource
            }
            13 -> {
                (delegate as SchemeFunctionDispatcher).invoke(p0) as ObservableSource<Any?>
            }
            14 -> {
                (delegate as SchemeFunctionDispatcher).invoke(p0) as ObservableSource<Any?>
            }
            15 -> {
                (delegate as FunctionRefDispatcher).invoke(p0) as CompletableSource
            }
            17 -> {
                (delegate as SchemeFunctionDispatcher).invoke(p0) as CompletableSource
            }
            21 -> {
                (delegate as StateMapper).invoke(p0) as Iterable<*>
            }
            23 -> {
                (delegate as SchemeFunctionDispatcher).invoke(p0) as CompletableSource
            }
            25 -> {
                (delegate as AdSchemeMapper).invoke(p0 as SchemeDescription) as Scheme
            }
            26 -> {
                (delegate as FunctionRefDispatcher).invoke(p0) as SchemeBundle
            }
            else -> {
                (delegate as FunctionRefDispatcher).invoke(p0) as CompletableSource
            }
        }
    }

    /**
     * p0 must be a Map, and the delegate's result is cast back to a Map. For example, a non-Map p0
     * throws before the delegate runs.
     */
    override fun apply(p0: Any, p1: Any): Any {
        val map = p0 as Map<*, *>
        return (delegate as C0_2).invoke(map, p1) as Map<*, *>
    }

    /**
     * Results are discarded. Cases 0 and 1 both forward to AdsActionFunction, whose own caseIndex
     * picks the action, and any unlisted index uses SchemeStepFunction.
     */
    override fun accept(p0: Any) {
        when (caseIndex) {
            0 -> {
                (delegate as AdsActionFunction).invoke(p0)
            }
            1 -> {
                (delegate as AdsActionFunction).invoke(p0)
            }
            9 -> {
                (delegate as SchemeFunctionDispatcher).invoke(p0)
            }
            18 -> {
                (delegate as FunctionRefDispatcher).invoke(p0)
            }
            else -> {
                (delegate as SchemeStepFunction).invoke(p0)
            }
        }
    }

    /**
     * Every branch casts the delegate's result to Boolean. Cases 16, 20, 22 and the fallback use
     * StateMapper, 19 uses SchemeFunctionDispatcher, and 24 uses SchemeMatcher.
     */
    override fun test(p0: Any): Boolean {
        return when (caseIndex) {
            16 -> {
                (delegate as StateMapper).invoke(p0) as Boolean
            }
            19 -> {
                (delegate as SchemeFunctionDispatcher).invoke(p0) as Boolean
            }
            20 -> {
                (delegate as StateMapper).invoke(p0) as Boolean
            }
            22 -> {
                (delegate as StateMapper).invoke(p0) as Boolean
            }
            24 -> {
                (delegate as SchemeMatcher).invoke(p0) as Boolean
            }
            else -> {
                (delegate as StateMapper).invoke(p0) as Boolean
            }
        }
    }
}
