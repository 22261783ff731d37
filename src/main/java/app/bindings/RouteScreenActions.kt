package app.bindings

import app.ad.screen.AdStateReducer
import io.reactivex.Completable
import ru.yandex.metro.route.ui.details.CardPosition

internal class RouteScreenActions(
    private val presenter: RoutePresenter,
    private val type: Int
) : Function1<Any, Any> {

    /**
     * Type 0 builds the route's state from each view state factory (the reducer AdStateReducer 28)
     * only when the state at bind time is the initial one (EmptyState: no route built or restored
     * yet) and completes empty for any other input. Type 1 tells whether a route's card is
     * collapsed now; types 2 and above run presenter action 0 (close) or 1 (report an error).
     */
    override fun invoke(p1: Any): Any {
        return when (type) {
            0 -> if (p1 == EmptyState) {
                presenter.viewStateFactories.doOnNext { holder ->
                    presenter.updateState { AdStateReducer(28)(it, holder) as RouteScreenState }
                }.ignoreElements()
            } else {
                Completable.complete()
            }
            1 -> (presenter.currentState as? RouteItemValue)?.cardPosition == CardPosition.COLLAPSED
            2 -> Completable.fromAction(RoutePresenterAction(presenter, 0))
            else -> Completable.fromAction(RoutePresenterAction(presenter, 1))
        }
    }
}
