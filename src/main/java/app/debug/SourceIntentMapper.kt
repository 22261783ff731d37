/*
 * For one bound AdPlacement, emits user edits to that placement's text field on the debug panel.
 * Case 0 watches mapkitAdvertPageIdViews through ValueMapper(15), and any other case watches
 * adsSdkBlockViews through ValueMapper(14).
 */
package app.debug

import route.ad.overtop.AdPlacement
import com.jakewharton.rxbinding2.widget.RxTextView
import app.station.card.ValueMapper

class SourceIntentMapper(
    private val _bound_source_0: AdPlacement,
    private val _case_: Int,
) : (Any?) -> Any? {

    private companion object {
        const val CASE_MAPKITADVERTPAGEIDVIEWS = 0
    }

    override operator fun invoke(p1: Any?): Any? {
        val _recv_ = p1 as ScreenTextSource
        when (_case_) {
            CASE_MAPKITADVERTPAGEIDVIEWS -> {
                val view = _recv_ as DebugPanelViewHolder
                // getValue throws NoSuchElementException if the map holds no view for this
                // placement. skipInitialValue drops the text already present at subscription.
                val once = RxTextView.textChanges(view.mapkitAdvertPageIdViews.getValue(_bound_source_0)).skipInitialValue()
                val strings = ValueMapper(15)
                return once.map { strings(it) }
            }
            else -> {
                val view = _recv_ as DebugPanelViewHolder
                val once = RxTextView.textChanges(view.adsSdkBlockViews.getValue(_bound_source_0)).skipInitialValue()
                val strings = ValueMapper(14)
                return once.map { strings(it) }
            }
        }
    }

}
