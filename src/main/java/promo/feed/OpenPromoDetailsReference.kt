/*
 * Exposes item clicks from the feed adapter's position tracker, which must be a
 * PromoAdapterDelegate.
 */
package promo.feed

import app.promo.PromoAdapterDelegate

object OpenPromoDetailsReference : (ServiceSession) -> Any? {

    override operator fun invoke(p0: ServiceSession): Any? {
        return ((p0 as PromoFeedView).adapter.cardPositionTracker as PromoAdapterDelegate).itemClicks
    }

}
