package promo.feed

import app.promo.PromoFeedItem

/**
 * Render maps each promo in this list to a PromoBannerItem.
 */
data class PromoFeedViewState(
        val promos: List<PromoFeedItem>)
