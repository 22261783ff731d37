package analytics

/**
 * The ads' analytics events: each tracked event (its kind and place codes, and the promo's id)
 * goes out through the program's analytics.
 */
object AdsEvents {
    fun track(kind: Int, place: Int, promoId: String) {
        Analytics.reportEvent("ads.event", mapOf("kind" to kind, "place" to place, "promo_id" to promoId))
    }
}
