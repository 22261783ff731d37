package app.listeners

/** A listener that an [ItemRegistry] keeps (ReceiverDispatcher 3 adds one). */
interface ItemListener
