/*
 * Scheme action carrying an optional route holder and a zoom flag that defaults to false.
 */
package app.gesture

import app.route.duration.RouteHolder

data class RenderRoute(
    val route: RouteHolder?,
    val shouldZoom: Boolean = false,
) : SchemeAction {

    override fun toString(): String {
        return "RenderRoute(route=$route, shouldZoom=${shouldZoom})"
    }
}
