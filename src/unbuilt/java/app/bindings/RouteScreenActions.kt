package app.bindings

import app.functional.StateMapper
import app.rx.completable.ActionCompletion
import app.rx.completable.EmptyCompletion
import app.rx.observable.StreamCompletion

internal class RouteScreenActions(
    private val presenter: RoutePresenter,
    private val type: Int
) : Function1<Any, Any> {

    /**
     * Type 0 observes the presenter state only for InitialRouteState and completes empty for any
     * other input. Type 1 returns the state, and types 2 and above run presenter action 0 or 1.
     */
    override fun invoke(p1: Any): Any {
        return when (type) {
            0 -> if (p1 == InitialRouteState) {
                StreamCompletion(presenter.observe(presenter.state, StateMapper(28)))
            } else {
                EmptyCompletion.INSTANCE
            }
            1 -> presenter.state
            2 -> ActionCompletion(3, RoutePresenterAction(presenter, 0))
            else -> ActionCompletion(3, RoutePresenterAction(presenter, 1))
        }
    }
}
