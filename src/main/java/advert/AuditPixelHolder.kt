/*
 * Gives lazy access to an audit pixel logger, computed once on first read and cast to
 * AuditPixelLogger on each read.
 */
package advert

import com.yandex.advertkit.advert.AdvertComponent
import com.yandex.advertkit.advert.auditpixel.AuditPixelLogger
import com.yandex.passport.internal.ui.sloth.webcard.k0_2

class AuditPixelHolder(val advertComponent: AdvertComponent) {
    val auditPixelLazy = lazy(k0_2(28, this))

    val auditPixelLogger: AuditPixelLogger?
        get() = auditPixelLazy.value as AuditPixelLogger?
}
