package alerts

import app.parcel.LocalizedTextHolder
import com.yandex.metrokit.scheme.alert.Alert

/**
 * An emergency alert of the scheme: the native alert, its texts wrapped on first use (the
 * description is null when the alert has none).
 */
class EmergencyAlert(val alert: Alert) {
    private val title = lazy { LocalizedTextHolder(alert.title) }

    val details = lazy { alert.description?.let(::LocalizedTextHolder) }

    fun title() = title.value
}
