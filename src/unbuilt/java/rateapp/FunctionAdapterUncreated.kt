// Kinds 4 to 28 and the predicate (kind 3) of rateapp.FunctionAdapter: nothing in the program makes them (the
// close intent reads the card's states itself), and they read functions found nowhere
// (flows.FlowFunction, functions.SelectorFunction, interactors.*, mapping.SourceFunction,
// reducers.StateFunction, state.ViewState, Na.h_2). They stood in the class's `when` as these
// branches; this stays out of the build (README, "Files out of the build").
package rateapp

import flows.FlowFunction
import functions.SelectorFunction
import interactors.InteractorFunction
import interactors.InteractorSourceFunction
import io.reactivex.CompletableSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import mapping.SourceFunction
import reducers.StateFunction
import state.ViewState

internal class FunctionAdapterUncreated(
    private val id: Int,
    private val function: Function1<*, *>,
) : Function<Any, Any>, Predicate<Any> {

    override fun apply(p0: Any): Any {
        return when (id) {
            // The result is discarded and Unit is returned, so map still emits one value per
            // input.
            4 -> {
                (function as SelectorFunction).invoke(p0)
                Unit
            }
            5 -> (function as SourceFunction).invoke(p0) as CompletableSource
            6 -> (function as SelectorFunction).invoke(p0) as ObservableSource<Any?>
            7 -> (function as InteractorFunction).invoke(p0) as ObservableSource<Any?>
            8 -> (function as InteractorSourceFunction).invoke(p0) as CompletableSource
            9 -> (function as InteractorSourceFunction).invoke(p0) as CompletableSource
            10 -> (function as InteractorFunction).invoke(p0) as CompletableSource
            11 -> (function as InteractorSourceFunction).invoke(p0) as CompletableSource
            12 -> (function as InteractorFunction).invoke(p0) as CompletableSource
            13 -> {
                (function as SelectorFunction).invoke(p0)
                Unit
            }
            14 -> (function as StateFunction).invoke(p0) as ViewState
            15 -> (function as InteractorSourceFunction).invoke(p0) as CompletableSource
            16 -> (function as FlowFunction).invoke(p0) as CompletableSource
            17 -> (function as FlowFunction).invoke(p0) as CompletableSource
            18 -> (function as FlowFunction).invoke(p0) as CompletableSource
            19 -> (function as FlowFunction).invoke(p0) as Na.h_2
            20 -> (function as FlowFunction).invoke(p0) as CompletableSource
            21 -> (function as FlowFunction).invoke(p0) as CompletableSource
            22 -> (function as FlowFunction).invoke(p0) as CompletableSource
            23 -> (function as InteractorSourceFunction).invoke(p0) as CompletableSource
            24 -> (function as FlowFunction).invoke(p0) as CompletableSource
            25 -> (function as FlowFunction).invoke(p0) as CompletableSource
            26 -> (function as InteractorSourceFunction).invoke(p0) as CompletableSource
            27 -> (function as InteractorSourceFunction).invoke(p0) as CompletableSource
            28 -> (function as FlowFunction).invoke(p0) as CompletableSource
            else -> (function as InteractorSourceFunction).invoke(p0) as CompletableSource
        }
    }

    /**
     * Ignores id; the wrapped function must return a Boolean, as the filter in CloseIntentAccessor
     * needs.
     */
    override fun test(p0: Any): Boolean =
        (function as SelectorFunction).invoke(p0) as Boolean
}
