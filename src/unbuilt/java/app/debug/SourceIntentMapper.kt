package app.debug

import route.ad.overtop.AdPlacement
import kotlin.jvm.functions.Function1
import app.maps.MapBuilders
import app.reactive.MappedFlow
import app.station.card.ValueMapper
import ui.helpers.ViewHelpers

/**
 * Builds a text-input stream for one ad debug field. Case 0 reads mapkitAdvertPageIdViews, and any
 * other case reads adsSdkBlockViews.
 */
class SourceIntentMapper(
    private val _bound_source_0: AdPlacement,
    private val _case_: Int,
) : Function1<Any?, Any?> {

    private companion object {
        const val CASE_MAPKITADVERTPAGEIDVIEWS = 0
    }

    override operator fun invoke(p1: Any?): Any? {
        // Only a DebugView is accepted. Any other ScreenTextSource throws ClassCastException.
        val _recv_ = p1 as ScreenTextSource
        when (_case_) {
            CASE_MAPKITADVERTPAGEIDVIEWS -> {
                val view = _recv_ as DebugView
                val once = ViewHelpers.createTextViewWrapper(
                        MapBuilders.requireValue(_bound_source_0, view.mapkitAdvertPageIdViews.value)).skipInitialValue()
                // RoutedFunction case 12 casts to ValueMapper, so it must stay a ValueMapper case
                // in apply.
                val strings = ValueMapper(15)
                val sourceIntentMapper = RoutedFunction(12, strings)
                return MappedFlow(once, sourceIntentMapper, 4)
            }
            else -> {
                val view = _recv_ as DebugView
                val once = ViewHelpers.createTextViewWrapper(
                        MapBuilders.requireValue(_bound_source_0, view.adsSdkBlockViews.value)).skipInitialValue()
                // This follows the same pairing rule, with ValueMapper(14) and case 11.
                val strings = ValueMapper(14)
                val sourceIntentMapper = RoutedFunction(11, strings)
                return MappedFlow(once, sourceIntentMapper, 4)
            }
        }
    }

}
