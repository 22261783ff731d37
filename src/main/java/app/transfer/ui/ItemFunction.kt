package app.transfer.ui

/** A function on a list's item: what TaskWrapper's consumer types 10 and 11 hand each value to. */
fun interface ItemFunction {
    operator fun invoke(item: Any?): Any?
}
