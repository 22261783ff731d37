package app.bindings

// Callable reference to RouteIntents.cardPositions
class CardPositionsReference(arity: Int, owner: Class<*>, name: String, signature: String, flags: Int) : kotlin.jvm.internal.FunctionReferenceImpl(arity, owner, name, signature, flags), Function1<Any?, Any?> {
    /**
     * The card's positions as its header reports them (its slideRelay: the CardPosition of each
     * sheet state); only RouteDetailsView is supported, any other RouteIntents implementation
     * throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any = ((arg as RouteIntents) as RouteDetailsView).cardHeader.slideRelay

    companion object {
        /**
         * The name and signature describe the cardPositions() getter.
         */
        val CARD_POSITIONS = CardPositionsReference(1, RouteIntents::class.java, "cardPositions", "cardPositions()Lio/reactivex/Observable;", 0)
    }
}
