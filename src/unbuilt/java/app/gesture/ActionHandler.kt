package app.gesture

import app.async.CompletableTaskSource
import app.async.impl.CompletableTaskEmitter
import app.optional.NoValue
import app.optional.wrapValue
import app.scheme.util.schemeRevision
import com.yandex.metrokit.Language
import com.yandex.metrokit.scheme_manager.Scheme
import com.yandex.metrokit.scheme_window.surface.SurfaceController
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

// Kind 0 renders a route, any other kind applies a scheme.
internal class ActionHandler(
        private val view: SchemeView,
        private val action: SchemeAction,
        private val kind: Int
) : CompletableTaskSource {

    /**
     * Completes at once, except when the scheme changes; then completion waits for the surface
     * callback.
     */
    override fun subscribe(emitter: CompletableTaskEmitter) {
        when (kind) {
            0 -> {
                // This cast holds only while kind 0 is paired with RenderRoute, as toManagerAction
                // does.
                val route = (action as RenderRoute).route
                view.setRoute(route)
                emitter.complete()
            }
            else -> {
                val viewState = view.viewState
                val currentScheme = viewState.scheme
                val schemeAction = action as RenderScheme
                val sameSchemeId = currentScheme?.schemeId == schemeAction.scheme.schemeId
                val newScheme = schemeAction.scheme
                // A new revision under the same schemeId still counts as a change and reloads.
                val schemeChanged = !(sameSchemeId &&
                        schemeRevision(viewState.scheme) == schemeRevision(newScheme))
                val newLanguage = schemeAction.language
                val sameLanguage = viewState.language == newLanguage
                val languageChanged = !sameLanguage
                val newStyle = schemeAction.style
                val sameStyle = viewState.stylePack == newStyle
                val styleChanged = !sameStyle
                val language = Language(newLanguage.code)
                // When nothing differs, the route and view state are left alone.
                if (!schemeChanged && sameLanguage && sameStyle) {
                    emitter.complete()
                } else {
                    // Current and pending routes are cleared before any reload, so an old route is
                    // not drawn on the new state.
                    view.routeSubject.push(NoValue)
                    val pendingRoutes = view.pendingRouteSubject
                    pendingRoutes.push(NoValue)
                    if (schemeChanged) {
                        // Listeners bound to the old surface are detached before the new scheme
                        // loads.
                        for (listener in view.surfaceAttachListeners) {
                            listener.detach()
                        }
                        // Added before setSchemeAsync starts, so the load result reaches it.
                        // viewState changes only after the surface reports.
                        view.surfaceController().addListener(SurfaceBinder(view) {
                            val loadedAction = action as RenderScheme
                            view.viewState = view.viewState.copy(
                                    scheme = loadedAction.scheme,
                                    language = loadedAction.language,
                                    stylePack = loadedAction.style)
                            emitter.complete()
                        })
                        val controller: SurfaceController = view.surfaceController()
                        // The !! throws if the RenderScheme carries no loaded Scheme.
                        val scheme: Scheme = newScheme.scheme!!
                        controller.setSchemeAsync(scheme, language, newStyle.value)
                    } else {
                        // Same scheme: the language is written now, but stylePack is not; a style
                        // change is handled by SchemeUpdateCallable.
                        view.viewState = viewState.copy(language = newLanguage, route = null)
                        pendingRoutes.push(wrapValue(view.scheduleUpdate(SchemeUpdateCallable(
                                styleChanged,
                                view,
                                action,
                                languageChanged,
                                language))))
                        // viewState was captured before the copy, so the earlier route is restored
                        // after the update is scheduled.
                        view.setRoute(viewState.route)
                        emitter.complete()
                    }
                }
            }
        }
    }
}
