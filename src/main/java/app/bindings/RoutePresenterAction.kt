package app.bindings

import io.reactivex.functions.Action

/**
 * The route details presenter's own actions; [kind] picks one. 0: the header's close goes back.
 * 1: an error report on the route; the tree names no place that takes such reports (the settings'
 * feedback row has none either), so the report goes nowhere yet.
 */
internal class RoutePresenterAction(private val presenter: RoutePresenter, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> presenter.navigator.goBack()
            else -> Unit
        }
    }
}
