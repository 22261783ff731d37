package app.handlers

/** A function of an event that app.debug.RoutedFunction hands each value to (consumer cases 24 and 25, function cases past 20); nothing in the program makes one. */
fun interface EventMapper {
    operator fun invoke(value: Any?): Any?
}
