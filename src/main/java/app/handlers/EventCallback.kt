package app.handlers

/** A callback of an event that app.debug.RoutedFunction's consumer cases 21 and 22 hand each value to; nothing in the program makes one. */
fun interface EventCallback {
    operator fun invoke(value: Any?): Any?
}
