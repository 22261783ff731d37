package app.station.card

import app.advert.ExpiryMapper
import app.debug.DebugPanelAction
import app.reactive.MultiCaseFunction
import app.settings.SchemeWindowActionAdapter
import app.transfer.ui.ItemFunction
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/**
 * Callback wrapper for several single-method interfaces; [type] selects the behaviour
 * and [target] holds the wrapped object. The library callbacks that R8 merged into it (a snapshot
 * observer's handle, a task continuation, the event store's transactions, a cancel listener) stand
 * in TaskWrapperMerged.kt, out of the build. Consumer types 10 and 11 run an
 * app.transfer.ui.ItemFunction (nothing in the program makes them).
 */
class TaskWrapper(
    val type: Int,
    val target: Any?,
) :
    Function<Any?, Any?>,
    Consumer<Any?> {

    /**
     * Each type value fixes which interface target must implement; a mismatch throws
     * ClassCastException at the cast.
     */
    override fun accept(value: Any?) {
        when (type) {
            12,
            13,
            15 -> {
                val routedFunction = target as MultiCaseFunction
                routedFunction.invoke(value)
            }
            10,
            11 -> {
                val action = target as ItemFunction
                action.invoke(value)
            }
            25 -> {
                val newCard = target as DebugPanelAction
                newCard.invoke(value as Unit)

            }
            else -> {
                val unaryFunction = target as DebugPanelAction
                unaryFunction.invoke(value as Unit)
            }

        }
    }

    override fun apply(p0: Any): Any? {
        when (type) {
            // Type 0 discards the mapper's result and always returns Unit.
            0 -> {
                val valueMapper = target as ValueMapper
                valueMapper.invoke(p0)
                return Unit
            }
            5 -> {
                val placeTemplateLoader = target as ValueMapper
                return placeTemplateLoader.invoke(p0)
            }
            6 -> {
                val computableParameters = target as MultiCaseFunction
                return computableParameters.invoke(p0)
            }
            7 -> {
                val referatProvider = target as ExpiryMapper
                return referatProvider.invoke(p0)
            }
            8,
            9 -> {
                val localeManager = target as ValueMapper
                return localeManager.invoke(p0)
            }
            14 -> {
                val nWebPageInfo = target as MultiCaseFunction
                return nWebPageInfo.invoke(p0)
            }
            21,
            23,
            28 -> {
                val portalActionsFactory = target as SchemeWindowActionAdapter
                return portalActionsFactory.invoke(p0)
            }
            22,
            24,
            27 -> {
                val resolutionProvider = target as DebugPanelAction
                return resolutionProvider.invoke(p0 as Unit)
            }
            else -> {
                val authActionsFactory = target as ValueMapper
                return authActionsFactory.invoke(p0)
            }
        }
    }

}
