package app.functions

/**
 * The one-argument function that the merged adapters (e.g. app.scheme.update.CompletableMapper)
 * hand each value to: the program's own lambdas are Kotlin functions.
 */
typealias MultiFunction = (Any?) -> Any?
