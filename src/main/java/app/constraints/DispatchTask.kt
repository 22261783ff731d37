package app.constraints

import com.yandex.metrokit.scheme.data.routing.Route
import com.yandex.metrokit.scheme_window.surface.Surface
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

/**
 * Runs one of several captured actions, chosen by [taskType], on the two captured arguments. The
 * program makes kind 17 (the scheme view's route surface); the other kinds stand in
 * DispatchTaskMerged.kt, out of the build.
 */
class DispatchTask(
    @JvmField val firstArg: Any?,
    @JvmField val taskType: Int,
    @JvmField val secondArg: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        val schemeView = firstArg as SchemeView
        // The route surface is read only after setRoute, and a missing surface fails
        // loudly here instead of returning null.
        schemeView.surfaceController().setRoute(secondArg as Route)
        val routeSurface: Surface = schemeView.surfaceController().routeSurface
            ?: throw IllegalArgumentException("No route surface after route set")
        return routeSurface
    }
}
