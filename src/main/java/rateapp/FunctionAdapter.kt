package rateapp

import app.card.RoutesListViewModelLambdas as FlowFunction
import functions.SelectorFunction
import app.bindings.RouteScreenActions as InteractorFunction
import app.bindings.ReceiverDispatcher as InteractorSourceFunction
import io.reactivex.CompletableSource
import io.reactivex.MaybeSource
import io.reactivex.ObservableSource
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.bindings.ReceiverDispatcher as SourceFunction
import app.values.SeekBarValue as StateFunction
import app.station.card.ConnectionAlertCellCreator as ReportFunction

// Adapts a Kotlin function to an Rx function or predicate; the id selects the wrapped function's
// kind. Ids 0 to 2 are the rate-app dialog's actions (RateAppPresenter), 3 and 4 its close intent's
// filter and mapper (CloseIntentAccessor), 8-12 the route details card's intents (RoutePresenter),
// 13 its error reports (ReportErrorIntentRef), 14 its focus rect (SubtractFocusRectIntentRef),
// 15-29 the routes list's (RoutesListViewModel).
// The wrapped functions' classes are the ones those callers pass: the routes list's lambdas
// (RoutesListViewModelLambdas), the route details card's actions (RouteScreenActions) and the bound
// method references (ReceiverDispatcher).
internal class FunctionAdapter(
    private val id: Int,
    private val function: Function1<*, *>,
) : Function<Any, Any>, Predicate<Any> {

    /**
     * Both the function and its result are cast by id, so an id paired with the wrong function
     * type throws ClassCastException on first use. Ids not listed fall to the else branch.
     */
    override fun apply(p0: Any): Any {
        return when (id) {
            // Ids 0 to 2 all delegate to RateAppActions; the action's own id picks what it does.
            0 -> (function as RateAppActions).invoke(p0 as Unit) as CompletableSource
            1 -> (function as RateAppActions).invoke(p0 as Unit) as CompletableSource
            2 -> (function as RateAppActions).invoke(p0 as Unit) as CompletableSource
            // The result is discarded and Unit is returned, so map still emits one value per
            // input.
            4 -> {
                (function as SelectorFunction).invoke(p0)
                Unit
            }
            5 -> (function as SourceFunction).invoke(p0) as CompletableSource
            6 -> (function as SelectorFunction).invoke(p0) as ObservableSource<*>
            7 -> (function as InteractorFunction).invoke(p0) as ObservableSource<*>
            8 -> (function as InteractorSourceFunction).invoke(p0) as CompletableSource
            9 -> (function as InteractorSourceFunction).invoke(p0) as CompletableSource
            10 -> (function as InteractorFunction).invoke(p0) as CompletableSource
            11 -> (function as InteractorSourceFunction).invoke(p0) as CompletableSource
            12 -> (function as InteractorFunction).invoke(p0) as CompletableSource
            13 -> (function as ReportFunction).invoke(p0)!!
            14 -> (function as StateFunction).invoke(p0) as List<*>
            15 -> (function as InteractorSourceFunction).invoke(p0) as CompletableSource
            16 -> (function as FlowFunction).invoke(p0) as CompletableSource
            17 -> (function as FlowFunction).invoke(p0) as CompletableSource
            18 -> (function as FlowFunction).invoke(p0) as CompletableSource
            19 -> (function as FlowFunction).invoke(p0) as MaybeSource<*>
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
     * The wrapped function must return a Boolean: ids 6 and 7 are the route details card's
     * filters (RoutePresenter), the others the close intent's (CloseIntentAccessor).
     */
    override fun test(p0: Any): Boolean = when (id) {
        6 -> (function as ReportFunction).invoke(p0) as Boolean
        7 -> (function as InteractorFunction).invoke(p0) as Boolean
        else -> (function as SelectorFunction).invoke(p0) as Boolean
    }
}
