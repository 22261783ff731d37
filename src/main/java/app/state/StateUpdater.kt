package app.state

/** An update of a state that app.debug.RoutedFunction's consumer case 28 (and past it) hands each value to; nothing in the program makes one. */
fun interface StateUpdater {
    operator fun invoke(value: Any?): Any?
}
