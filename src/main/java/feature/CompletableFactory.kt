package feature

/**
 * Makes the completable that a value waits for before it is emitted, from that value
 * (`app.reactive.MultiCaseFunction` kind 2 calls it).
 */
typealias CompletableFactory = (Any?) -> Any?
