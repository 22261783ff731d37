package advert

import com.yandex.advertkit.advert.auditpixel.AuditPixelItem
import io.reactivex.functions.Action

/**
 * Reports one event of a map ad ([item]) to the ads' audit pixel logger ([holder]'s; nothing
 * without one): [event] 1 the ad loaded, 2 shown, 3 tapped, 0 closed (its viewability count ends).
 */
class AuditPixelRunnable(
    private val holder: AuditPixelHolder,
    private val item: AuditPixelItem,
    private val event: Int,
) : Action {
    override fun run() {
        val logger = holder.auditPixelLogger ?: return
        when (event) {
            1 -> logger.reportLoad(item)
            2 -> logger.reportImpression(item)
            3 -> logger.reportClick(item)
            else -> logger.cancelMRC(item)
        }
    }
}
