package feature

/**
 * Written (no file holds it; `app.reactive.MultiCaseFunction` kind 2 calls it): makes the completable
 * that a value waits for before it is emitted, from that value.
 */
typealias CompletableFactory = (Any?) -> Any?
