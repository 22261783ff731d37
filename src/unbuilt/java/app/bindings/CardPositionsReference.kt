package app.bindings

import app.functional.UnaryFunction

// Callable reference to RouteIntents.cardPositions
class CardPositionsReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : kotlin.jvm.internal.k(arity, owner, name, signature, flags), UnaryFunction {
    /**
     * Only RouteIntentsImpl is supported; any other RouteIntents implementation throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any = ((arg as RouteIntents) as RouteIntentsImpl).cardPositionSource.positions

    companion object {
        /**
         * The name and signature describe the cardPositions() getter.
         */
        val CARD_POSITIONS = CardPositionsReference(1, RouteIntents::class.java, "cardPositions", "cardPositions()Lio/reactivex/Observable;", 0)
    }
}
