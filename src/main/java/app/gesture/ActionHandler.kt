/*
 * Applies one scheme action to a SchemeView as the body of a Completable. A route action sets the
 * route and completes at once. A scheme action is compared with the view state by scheme id and
 * revision, by language and by style, and completes at once if none of these differs. Otherwise
 * both surface subjects are emptied first. A changed scheme then loads asynchronously and
 * completes only in the surface callback, after the layers are reattached. A kept scheme instead
 * attaches an updated surface and restores the route right away.
 */
package app.gesture

import app.layout.flex.FlexLayoutManager
import app.scheme.util.schemeRevision
import com.gojuno.koptional.None
import com.gojuno.koptional.toOptional
import com.yandex.metrokit.Language
import com.yandex.metrokit.scheme_manager.Scheme
import com.yandex.metrokit.scheme_window.surface.SurfaceController
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import ru.yandex.metro.scheme.presentation.common.widget.SchemeView

// Kind 0 renders a route, any other kind applies a scheme.
internal class ActionHandler(
        private val view: SchemeView,
        private val action: SchemeAction,
        private val kind: Int
) : CompletableOnSubscribe {

    /**
     * kind must match the action type, 0 with RenderRoute and any other value with RenderScheme,
     * or the cast throws ClassCastException; toManagerAction pairs them this way.
     */
    override fun subscribe(emitter: CompletableEmitter) {
        when (kind) {
            0 -> {
                val route = (action as RenderRoute).route
                view.setRoute(route)
                emitter.onComplete()
            }
            else -> {
                val viewState = view.viewState
                val currentScheme = viewState.scheme
                val schemeAction = action as RenderScheme
                // With no current scheme the ids differ, so schemeChanged is true. The same id
                // with revisions 3 and 4 also counts as changed.
                val sameSchemeId = currentScheme?.id == schemeAction.scheme.id
                val newScheme = schemeAction.scheme
                val schemeChanged = !(sameSchemeId &&
                        schemeRevision(viewState.scheme) == schemeRevision(newScheme))
                val newLanguage = schemeAction.language
                val sameLanguage = viewState.language == newLanguage
                val languageChanged = !sameLanguage
                val newStyle = schemeAction.style
                val sameStyle = viewState.style == newStyle
                val styleChanged = !sameStyle
                val language = Language(newLanguage.code)
                if (!schemeChanged && sameLanguage && sameStyle) {
                    emitter.onComplete()
                } else {
                    // Both subjects receive None before any reload, so their subscribers drop the
                    // old surface before it is detached or replaced.
                    view.routeSurfaceSubject.accept(None)
                    val pendingRoutes = view.mainSurfaceSubject
                    pendingRoutes.accept(None)
                    if (schemeChanged) {
                        for (listener in view.surfaceAttachListener) {
                            listener.onSurfacesDetached()
                        }
                        // The binder is registered before setSchemeAsync runs, so the callback is
                        // already in place when the load finishes.
                        view.surfaceController().addListener(SurfaceBinder(view) {
                            val loadedAction = action as RenderScheme
                            // The new state carries no route, so a route drawn on the old scheme
                            // is not carried over.
                            view.viewState = ViewState(loadedAction.scheme, loadedAction.language, null, loadedAction.style)
                            // The new scheme must have made a main surface; the layers and the
                            // surface's taps move onto it before the command completes.
                            val surface = view.mainSurface()
                                ?: throw IllegalArgumentException("No main surface after scheme set")
                            for (listener in view.surfaceAttachListener) {
                                listener.onSurfacesAttached(FlexLayoutManager(surface, view.surfaceController().routeSurface))
                            }
                            // Completion happens only here, so the Completable stays pending until
                            // the new scheme's surfaces exist.
                            pendingRoutes.accept(surface.toOptional())
                            emitter.onComplete()
                        })
                        val controller: SurfaceController = view.surfaceController()
                        val scheme: Scheme = newScheme.scheme
                        controller.setSchemeAsync(scheme, language, newStyle.value)
                    } else {
                        // Same scheme: the language is written now, but the style is not; a style
                        // change is handled by SchemeUpdateCallable.
                        view.viewState = viewState.copy(language = newLanguage, route = null)
                        // The surface returned by attachSurface becomes the new main surface
                        // value.
                        pendingRoutes.accept(view.attachSurface(SchemeUpdateCallable(
                                styleChanged,
                                view,
                                action,
                                languageChanged,
                                language)).toOptional())
                        // viewState is the state read before the update, so its route is reapplied
                        // even though view.viewState now holds a null route.
                        view.setRoute(viewState.route)
                        emitter.onComplete()
                    }
                }
            }
        }
    }
}
