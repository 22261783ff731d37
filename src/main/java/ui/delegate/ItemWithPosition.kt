package ui.delegate

/** A list item with its position in the adapter when it was clicked. */
data class ItemWithPosition(val position: Int, val item: Any?)
