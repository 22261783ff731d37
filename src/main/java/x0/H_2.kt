package x0

import androidx.compose.ui.layout.Placeable

/**
 * [f] places a child mirrored in a right-to-left layout, [d] places it as given (R8's name of
 * Compose's placement scope, as app.ui.compose's placement blocks call it).
 */
class H_2(@JvmField val scope: Placeable.PlacementScope) {
    companion object {
        @JvmStatic
        fun f(scope: H_2, placeable: I_2, x: Int, y: Int) = with(scope.scope) { placeable.placeable.placeRelative(x, y) }

        @JvmStatic
        fun d(scope: H_2, placeable: I_2, x: Int, y: Int) = with(scope.scope) { placeable.placeable.place(x, y) }
    }
}
