package app.listeners

/** Holds the item listeners added to it (ReceiverDispatcher 3), in the order they were added. */
class ItemRegistry {
    val listeners: MutableList<ItemListener> = ArrayList()
}
