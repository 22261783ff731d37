/*
 * Reports a feed analytics event whose map holds the promo id as key and the item's position as
 * text, so position 3 sends "3". Type 0 sends a show event and any other type sends a click.
 */
package promo.feed

import analytics.Analytics
import ui.delegate.ItemWithPosition
import promo.PromoId2

class PromoFeedAnalytics(private val promoId: PromoId2, private val item: ItemWithPosition, private val type: Int) : (Any?) -> Any? {

    override operator fun invoke(p1: Any?): Any? {
        val hashMap = hashMapOf(promoId.id to item.position.toString())
        when (type) {
            0 -> Analytics.reportEvent("feed.show", hashMap)
            else -> Analytics.reportEvent("feed.click", hashMap)
        }
        return Unit
    }

}
