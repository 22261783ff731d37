package app.state

/** A callback of a state that app.debug.RoutedFunction's consumer cases 26 and 27 hand each value to; nothing in the program makes one. */
fun interface StateCallback {
    operator fun invoke(value: Any?): Any?
}
