package app.flow3

/**
 * Written (no file holds it; `WebcardSupplier` kind 25 runs it): a call kept for later, [resolver]
 * applied to [argument] when its value is first wanted.
 */
class PendingCall(val resolver: Resolver, val argument: Any?) {
    fun interface Resolver {
        fun resolve(argument: Any?): Any?
    }
}
