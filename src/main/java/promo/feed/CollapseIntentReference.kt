package promo.feed

import app.events.EventMapper
import card.sheet.CardHolder

object CollapseIntentReference : (ServiceSession) -> Any? {

    override operator fun invoke(p0: ServiceSession): Any? {
        // The view is used through CardHolder to reach the positions its card reports.
        val cardViewDelegate: CardHolder = p0 as PromoFeedView
        val distinct = cardViewDelegate.slideRelay.distinctUntilChanged()
        val filtered = distinct.filter(PromoFeedDispatcher(9, EventMapper(14)))
        // Type 10 makes the dispatcher emit Unit instead of the mapper's result.
        return filtered.map(PromoFeedDispatcher(10, EventMapper(15)))
    }

}
