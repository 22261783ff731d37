package app.values

import android.graphics.Rect
import app.bindings.RouteDetailsView
import app.bindings.RouteScreenActions

/**
 * R8's merged one-argument lambdas over a captured value ([target]); [kind] picks the body. 2: the
 * route details' action for its state at bind time (RouteScreenActions 0), called with that state. 14: the
 * route details card's focus rect intent (SubtractFocusRectIntentRef): the card's place on the
 * screen, as the one rect taken out of the scheme's focus rect.
 */
class SeekBarValue(private val kind: Int, private val target: Any) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? = when (kind) {
        2 -> (target as RouteScreenActions).invoke(p1 as Any)
        14 -> {
            val view = target as RouteDetailsView
            listOf(Rect().also { view.rootView.getGlobalVisibleRect(it) })
        }
        else -> throw IllegalArgumentException("No value function of kind $kind")
    }
}
