package functions

import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * R8's merged one-argument lambdas that the rate-app card's close intent (CloseIntentAccessor)
 * makes; [kind] picks the body. 20: a picked station's id (the station card's RoutedFunction 10); 25: whether a state of the card's sheet is the hidden one (the card
 * was swiped away); 26: any such state -> Unit, the intent's value.
 */
class SelectorFunction(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        20 -> (p1 as app.metro.scheme2.ServiceStationId).stationId
        25 -> p1 as Int == BottomSheetBehavior.STATE_HIDDEN
        26 -> Unit
        else -> throw IllegalArgumentException("No selector function of kind $kind")
    }
}
