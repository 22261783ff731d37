package app.route

import app.alerts.AlertWrapper
import app.dispatch6.TaggedHolder
import app.parcel.LocalizedTextHolder
import com.yandex.metrokit.LocalizedString
import com.yandex.metrokit.scheme.alert.Alert

/**
 * The text of the alerts on a route, in the scheme's language: [format] gives their titles (the
 * routes list's row and an alert row's title), [describe] their descriptions; one line each,
 * repeats and empty texts left out.
 */
class RouteAlertFormatter(private val localizer: TaggedHolder) {

    fun format(alerts: List<AlertWrapper>): String = lines(alerts, Alert::getTitle)

    fun describe(alerts: List<AlertWrapper>): String = lines(alerts, Alert::getDescription)

    private fun lines(alerts: List<AlertWrapper>, text: (Alert) -> LocalizedString?): String =
        alerts.mapNotNull { wrapper -> wrapper.alert?.let(text) }
            .map { localizer.localize(LocalizedTextHolder(it)) }
            .filter { it.isNotEmpty() }
            .distinct()
            .joinToString("\n")
}
