package alerts

import app.parcel.LocalizedTextHolder
import com.yandex.passport.internal.ui.sloth.webcard.WebcardSupplier
import com.yandex.metrokit.scheme.alert.Alert

/**
 * An emergency alert of the scheme: the native alert, its texts wrapped on first use (the
 * description is null when the alert has none).
 */
class EmergencyAlert(val alert: Alert) {
    // The merged lazy values' kind 11 (R8's `k0_2`): the title, wrapped.
    private val title = lazy(WebcardSupplier(11, this))

    val details = lazy { alert.description?.let(::LocalizedTextHolder) }

    fun title() = title.value as LocalizedTextHolder
}
