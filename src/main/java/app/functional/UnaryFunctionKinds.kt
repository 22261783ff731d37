package app.functional

/**
 * 17 and 18, the tests of the debug panel's switch in AdDebugLinkHandler and
 * AdDebugStateLinkHandler, true while the panel is on (R8's merged lambda class that the program
 * makes as `UnaryFunction(kind)`, here a factory beside the interface of that name).
 * Inferred from those callers (each a `filter { it == true }`).
 */
@Suppress("UNUSED_PARAMETER")
fun UnaryFunction(kind: Int): (Any?) -> Any? = { value -> value == true }
