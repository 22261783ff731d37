package feedui

import analytics.Analytics
import promo.AdsFeedItem2

/**
 * The promo feed's analytics on the start card. The feed icon's items appeared: their service names
 * are reported as the keys of "feed.icon-appear" (values empty, as the promo feed screen reports
 * its items).
 */
object FeedAnalytics {
    fun feedIconAppear(items: Any?) {
        val map = HashMap<String, String>()
        for (item in items as List<*>) {
            map[(item as AdsFeedItem2).promoSummary.promoServiceName] = ""
        }
        Analytics.reportEvent("feed.icon-appear", map)
    }
}
