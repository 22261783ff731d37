package app.ui

import app.bindings.RoutePresenter
import ru.yandex.metro.route.ui.details.CardPosition

/**
 * R8's merged one-argument lambdas over a captured object ([target]); [kind] picks the body. 18: the
 * route details card (a RoutePresenter's) is expanded, whatever the value handed in.
 */
class Connector(private val kind: Int, private val target: Any) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (kind) {
        18 -> (target as RoutePresenter).changeCardPosition(CardPosition.EXPANDED).blockingAwait()
        else -> throw IllegalArgumentException("No connector of kind $kind")
    }
}
