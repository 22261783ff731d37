package app.flow3

/**
 * A call kept for later, [resolver] applied to [argument] when its value is first wanted
 * (`WebcardSupplier` kind 25 runs it).
 */
class PendingCall(val resolver: Resolver, val argument: Any?) {
    fun interface Resolver {
        fun resolve(argument: Any?): Any?
    }
}
