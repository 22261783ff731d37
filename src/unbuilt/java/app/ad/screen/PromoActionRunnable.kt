package app.ad.screen

import app.ad.AdPromo
import app.ad.SummaryCard
import app.rx.Action
import app.utils.CommonUtils
import kotlin.Pair
import app.utils.AccountInfo

/**
 * Reports the promo id labelled "site" for mode 0 and "call" otherwise; run() throws unless action
 * is a SummaryCard.
 */
class PromoActionRunnable(
    val action: AdPromo,
    val mode: Int
) : Action {
    
    override fun run() {
        when (mode) {
            0 -> CommonUtils.reportParams(AccountInfo.fromPairs(
                Pair((action as SummaryCard).summary.promoId.id, "site")
            ))
            else -> CommonUtils.reportParams(AccountInfo.fromPairs(
                Pair((action as SummaryCard).summary.promoId.id, "call")
            ))
        }
    }
}
