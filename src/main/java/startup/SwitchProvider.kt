package startup

import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

/**
 * Kind selects what invoke builds from value. The program makes kind 9 (the scheme view's main
 * surface once the route is gone); kinds 0-8 stand in SwitchProviderMerged.kt, out of the build.
 */
class SwitchProvider(
    val kind: Int,
    val value: Any?,
) : () -> Any? {
    override fun invoke(): Any? {
        // The route is removed first, then a null main surface throws.
        val view = value as SchemeView
        view.surfaceController().removeRoute()
        val surface = view.mainSurface()
        if (surface == null) {
            throw IllegalArgumentException("No main surface after dismiss route")
        }
        return surface
    }
}
