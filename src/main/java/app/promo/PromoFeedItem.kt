/*
 * Wraps one AdsFeedItem2 so that promo rows are recognised by class.
 */
package app.promo

import promo.AdsFeedItem2

data class PromoFeedItem(
    val promo: AdsFeedItem2
)
