package promo.feed

import app.events.EventMapper
import card.sheet.CardHolder

object CollapseIntentReference : (ServiceSession) -> Any? {

    override operator fun invoke(p0: ServiceSession): Any? {
        // The view is used through CardHolder to reach its card view delegate.
        val cardViewDelegate: CardHolder = p0 as PromoFeedView
        val distinct = bb.u_2(cardViewDelegate.cardViewDelegate, io.reactivex.internal.functions.Functions.identity(), 0)
        val filtered = bb.G_2(distinct, PromoFeedDispatcher(9, EventMapper(14)), 0)
        // Type 10 makes the dispatcher emit Unit instead of the mapper's result.
        return bb.u_2(filtered, PromoFeedDispatcher(10, EventMapper(15)), 4)
    }

}
