package app.gesture

import com.yandex.metrokit.Language
import com.yandex.metrokit.scheme_window.surface.Surface
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

/**
 * A new language or style on the scheme that is shown (the view's attachSurface runs it between
 * its layers' detach and attach): the changed parts are set on the surfaces, the style also in the
 * view's state, and the main surface they now draw is returned.
 */
internal class SchemeUpdateCallable(
    private val styleChanged: Boolean,
    private val view: SchemeView,
    private val action: SchemeAction,
    private val languageChanged: Boolean,
    private val language: Language,
) : () -> Surface? {

    override fun invoke(): Surface? {
        val controller = view.surfaceController()
        if (languageChanged) controller.setLanguage(language)
        if (styleChanged) {
            val style = (action as RenderScheme).style
            controller.setStyle(style.value)
            view.viewState = view.viewState.copy(style = style)
        }
        return view.mainSurface()
    }
}
