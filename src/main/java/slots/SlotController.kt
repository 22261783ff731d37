package slots

/**
 * Written (the roundabout's `SwitchLambda` 27 reads it): a screen's slot: the slab waiting for its view
 * ([pendingSlot]) and, once the view is there, the slot it is shown in ([attached]).
 */
class SlotController {
    var pendingSlot: Slot? = null
    var attached: p8.l_2? = null
        private set

    fun attach(slot: p8.l_2) {
        attached = slot
    }
}
