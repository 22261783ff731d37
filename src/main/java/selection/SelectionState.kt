package selection

/** A scheme item's selection as SwitchLambda 23 sets it: its mode and position. */
data class SelectionState(val mode: Int, val position: Int)
