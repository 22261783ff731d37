package app.metro.scheme

import app.metro.scheme2.SchemeId2
import app.reactive.disposables.CancelDisposable
import app.reactive.disposables.DisposableRefs
import app.reactive.observable.UpdateEmitter
import app.reactive.single.CompletableMapper
import com.yandex.metrokit.scheme.SchemeId
import scheme.listeners.ListenerDisposable
import app.scheduling.SchemeObtainer
import app.scheduling.SchemeUpdater

/**
 * Opens a one-shot session and an updating session for the scheme named by request.
 */
class SchemeLoader(
    val manager: SchemeManagerHolder,
    val request: SchemeId2
) : SchemeObtainer, SchemeUpdater {
    override fun subscribe(emitter: CompletableMapper) {
        manager.schemeManager
            .scheme(SchemeId(request.value))
            .let { session ->
                val listener = SchemeObtainmentListener(emitter)
                session.addListener(listener)
                // Disposing the emitter cancels through a ListenerDisposable bound to this session
                // and this listener.
                DisposableRefs.replace(emitter, CancelDisposable(ListenerDisposable(session, 3, listener)))
            }
    }

    override fun subscribeUpdates(emitter: UpdateEmitter) {
        manager.schemeManager
            .updateScheme(SchemeId(request.value))
            .let { session ->
                val listener = SchemeUpdateListener(emitter)
                session.addListener(listener)
                // This handle goes to setCancellable, not DisposableRefs.replace as in subscribe.
                ListenerDisposable(session, 6, listener)
            }
            .let(emitter::setCancellable)
    }
}
