package app.metro.scheme

import app.reactive.completable.CompletionEmitter
import app.reactive.disposables.CancelDisposable
import app.reactive.disposables.DisposableRefs
import app.reactive.single.CompletableMapper
import scheme.listeners.ListenerDisposable
import app.scheduling.SchemeListObtainer
import app.scheduling.SchemeObtainer

/**
 * Same session pattern as SchemeLoader, applied to the scheme list instead of a single scheme.
 */
class SchemeListLoader(
    val manager: SchemeManagerHolder,
) : SchemeListObtainer, SchemeObtainer {

    override fun subscribe(emitter: CompletableMapper) {
        manager.schemeManager.schemeList(true)
            .let { session ->
                val listener = SchemeListObtainmentListener(emitter)
                session.addListener(listener)
                // Disposing the emitter cancels through a handle bound to this session and
                // listener.
                DisposableRefs.replace(emitter, CancelDisposable(ListenerDisposable(session, 2, listener)))
            }
    }

    override fun subscribeList(emitter: CompletionEmitter) {
        manager.schemeManager
            .updateSchemeList()
            .let { session ->
                val listener = SchemeListUpdateListener(emitter)
                session.addListener(listener)
                // As in subscribe, disposal of the emitter reaches this session's listener handle.
                DisposableRefs.replace(emitter, CancelDisposable(ListenerDisposable(session, 4, listener)))
            }
    }
}
