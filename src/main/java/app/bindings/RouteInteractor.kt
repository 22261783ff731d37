package app.bindings

/** Where the route card (`RoutePresenter`) leads: the alerts on the route's lines. */
interface RouteInteractor {
    fun openAlerts(alerts: List<*>)
}
