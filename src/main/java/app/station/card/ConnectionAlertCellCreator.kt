package app.station.card

/**
 * R8's merged one-argument lambdas of the route details card; [kind] picks the body. 28: a tap on
 * the route's report-an-error row -> Unit, the report intent's value (ReportErrorIntentRef); 27:
 * whether the route's state at bind time was read with TalkBack (RoutePresenter's filter).
 */
class ConnectionAlertCellCreator(private val kind: Int) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        27 -> (p1 as app.bindings.RouteItemValue).isTalkBackEnabled
        28 -> Unit
        else -> throw IllegalArgumentException("No function of kind $kind")
    }
}
