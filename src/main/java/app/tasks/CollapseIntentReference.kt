/*
 * Reads the bottom sheet states of a promo details view and yields Unit in place of each kept
 * state, so consumers never see the state value.
 */
package app.tasks

import com.google.android.material.bottomsheet.BottomSheetBehavior

object CollapseIntentReference : (PromoDetailsView) -> Any {

    override fun invoke(view: PromoDetailsView): Any {
        val states = (view as PromoDetailsActions).cardStates
        // Only the card's hiding becomes an event.
        return states.filter { it == BottomSheetBehavior.STATE_HIDDEN }.map { Unit }
    }
}
