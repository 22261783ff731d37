package promo.feed

import promo.AdsFeedItem2

/**
 * Render wraps each promo in this list in a PromoFeedItem, the row the feed's adapter shows.
 */
data class PromoFeedViewState(
        val promos: List<AdsFeedItem2>)
