package alerts

import app.alerts.AlertWrapper
import app.binding.BindScope
import app.dispatch4.BasePresenter
import app.items.AlertItem
import app.route.RouteAlertFormatter
import ru.yandex.metro.event.ui.alertlist.CardPosition

/**
 * The alert list card: the card opened with one row per given alert (its title and description,
 * in [formatter]'s language); closing it goes back through [navigator].
 */
class AlertListPresenter(
    alerts: List<*>,
    formatter: RouteAlertFormatter,
    isTalkBackEnabled: Boolean,
    val navigator: AlertsCallbacks,
) : BasePresenter<AlertListViewState>(
    AlertListViewState(CardPosition.OPENED, alerts.map { row(it as AlertWrapper, formatter) }, isTalkBackEnabled)
) {
    override fun bind(scope: BindScope) {
        scope.add(intent { view: AlertListView -> view.close() }.subscribe { navigator.goBack() })
    }
}

private fun row(alert: AlertWrapper, formatter: RouteAlertFormatter): AlertItem {
    val alerts = listOf(alert)
    return AlertItem(formatter.format(alerts), formatter.describe(alerts), alerts)
}
