/*
 * Emits item-show events from the feed adapter's tracker and skips a show equal to the one just
 * before it.
 */
package promo.feed

import app.promo.PromoAdapterDelegate

object ShownPromoReference : (ServiceSession) -> Any? {

    override operator fun invoke(p0: ServiceSession): Any? {
        val shows = ((p0 as PromoFeedView).adapter.cardPositionTracker as PromoAdapterDelegate).itemShows
        return shows.distinctUntilChanged()
    }

}
