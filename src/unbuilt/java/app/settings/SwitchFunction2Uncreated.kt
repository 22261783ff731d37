// The route card's accessibility callback that R8 merged into SwitchFunction2 (its kind 4: the
// route list is read after the card in traversal order). Nothing in the program makes this kind and
// its classes (the node wrapper, RouteCardView.routeList) are in no file, so this stays out of the
// build (README, "Files out of the build").
package app.settings

import accessibility.AccessibilityNodeWrapper
import android.view.View
import app.card.RouteCardView

internal fun routeCardSwitchFunction2(kind: Int, payload: Any?, a: Any?, b: Any?): Any? {
        val unit = Unit
        when (kind) {
            4 -> {
                a as View
                val info = b as AccessibilityNodeWrapper
                val routeList = (payload as RouteCardView).routeList()
                info.node.setTraversalBefore(routeList)
                return unit
            }
            else -> throw AssertionError(kind)
        }
}
