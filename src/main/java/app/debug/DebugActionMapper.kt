package app.debug

/** A function that app.debug.RoutedFunction's case 10 hands each value to; nothing in the program makes one. */
fun interface DebugActionMapper {
    operator fun invoke(value: Any?): Any?
}
