/*
 * Connects the three-phase bottom sheet to the route card. It maps behavior state numbers to card
 * positions, and RouteCardView maps positions back to the same numbers when it sets the behavior
 * state. While the sheet slides, it updates the card's selection tracker from the slide direction
 * and the selected route's content state.
 */
package app.card

import android.view.View
import app.android.util.AndroidUtils
import card.sheet.ThreePhasedCardHolder
import routedetails.RouteContentState
import ru.yandex.metro.R
import ru.yandex.metro.utils.android.behavior.ThreePhasedCardBehavior

class CardSheetCallback(
    val holder: RouteCardView,
    view: View
) : ThreePhasedCardHolder(view, R.id.sheet_params_holder) {

    /**
     * Inverse of the mapping in RouteCardView.render: both 4 and 5 read as SUMMARY, and any
     * unlisted number gives null.
     */
    override fun getItemAt(index: Int): Any? = when (index) {
        3 -> CardPosition.EXPANDED
        4, 5 -> CardPosition.SUMMARY
        6 -> CardPosition.INITIAL
        else -> null
    }

    override fun onSlide(slideOffset: Float) {
        // Inside with(holder), this local shadows holder.state, so the card state is reached below
        // as this.state.
        val state = (holder.sheetCallback.sheetParams.behavior as ThreePhasedCardBehavior<*>?)?.state

        with(holder) {
            // Reacts only when the behavior has a state and the boolean resource is false, which
            // is the mode where RouteCardView pages routes horizontally.
            if (!AndroidUtils.getBooleanFromResources(resources) && state != null) {
                (this.state as? RoutesListResult)?.let {
                    val current = it.items.getOrNull(it.selectedRoute)?.contentState
                    val currentState = state

                    // In preview, sliding upward past 0.3 hides the selection, without animation
                    // in behavior state 2 and with animation in state 1; in details at state 2,
                    // sliding downward shows it again.
                    if (current == RouteContentState.PREVIEW_VISIBLE
                        && lastSlideOffset < slideOffset && slideOffset > 0.3f
                    ) {
                        if (currentState == 2) {
                            selectionSubject.update(VisibilityState.INVISIBLE)
                        } else if (currentState == 1 && slideOffset > 0.3f) {
                            selectionSubject.update(VisibilityState.INVISIBLE_ANIM)
                        }
                    } else if (current == RouteContentState.DETAILS_VISIBLE && currentState == 2
                        && lastSlideOffset > slideOffset
                    ) {
                        selectionSubject.update(VisibilityState.VISIBLE)
                    }
                }
            }
            // Stored even when nothing was updated, so the next call judges direction against the
            // latest offset.
            lastSlideOffset = slideOffset
        }
    }
}
