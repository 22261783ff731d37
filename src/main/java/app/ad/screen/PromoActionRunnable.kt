package app.ad.screen

import analytics.Analytics
import app.ad.AdPromo
import app.ad.SummaryCard
import io.reactivex.functions.Action

/**
 * Reports the promo id labelled "site" for mode 0 and "call" otherwise; run() throws unless action
 * is a SummaryCard. The event's name is found nowhere in the program: "promo.action" stands for it.
 */
class PromoActionRunnable(
    val action: AdPromo,
    val mode: Int
) : Action {
    
    override fun run() {
        when (mode) {
            0 -> Analytics.reportEvent("promo.action", mapOf(
                Pair((action as SummaryCard).summary.promoId.id, "site")
            ))
            else -> Analytics.reportEvent("promo.action", mapOf(
                Pair((action as SummaryCard).summary.promoId.id, "call")
            ))
        }
    }
}
