package app.bindings

import kotlin.jvm.functions.Function1
// Callable reference to RouteIntents.cardPositions
class CardPositionsReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : kotlin.jvm.internal.k(arity, owner, name, signature, flags), Function1<Any?, Any?> {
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
