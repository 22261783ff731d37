package app.core3

import android.view.View
import app.intents.RouteFieldsHolder

/**
 * The routes card's From/To bar: [first] binds its stations, [second] is its view, which
 * [setVisibleAnimated] fades in or out.
 */
class TypedHolder(val first: Any, val second: View) {

    internal constructor(holder: RouteFieldsHolder) : this(holder, holder.container)

    fun setVisibleAnimated(visible: Boolean) {
        val view = second
        view.animate().cancel()
        if (visible) {
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).start()
        } else if (view.visibility == View.VISIBLE) {
            view.animate().alpha(0f).withEndAction { view.visibility = View.GONE }.start()
        }
    }
}
