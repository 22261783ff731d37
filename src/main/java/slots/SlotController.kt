package slots

/**
 * A screen's slot: the slab waiting for its view ([pendingSlot]) and, once the view is there, the slot
 * it is shown in ([attached]). The roundabout's `SwitchLambda` 27 reads it.
 */
class SlotController {
    var pendingSlot: Slot? = null
    var attached: p8.l_2? = null
        private set

    fun attach(slot: p8.l_2) {
        attached = slot
    }
}
