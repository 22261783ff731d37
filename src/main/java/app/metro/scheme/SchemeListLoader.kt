/*
 * Turns scheme-manager sessions for the scheme list into RxJava sources: one class serves both a
 * Single that obtains the list and a Completable that updates it. Each subscribe opens a new
 * session and attaches a listener that forwards the result or error to the emitter. It then sets,
 * as the emitter's cancellation, a ListenerDisposable built from that session and listener, with a
 * different integer tag for each kind of session.
 */
package app.metro.scheme

import com.yandex.metrokit.scheme_manager.SchemeList
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import scheme.listeners.ListenerDisposable

class SchemeListLoader(
    val manager: SchemeManagerHolder,
) : SingleOnSubscribe<SchemeList>, CompletableOnSubscribe {

    override fun subscribe(emitter: SingleEmitter<SchemeList>) {
        manager.schemeManager.schemeList(true)
            .let { session ->
                val listener = SchemeListObtainmentListener(emitter)
                session.addListener(listener)
                emitter.setCancellable(ListenerDisposable(session, 2, listener))
            }
    }

    override fun subscribe(emitter: CompletableEmitter) {
        manager.schemeManager
            .updateSchemeList()
            .let { session ->
                val listener = SchemeListUpdateListener(emitter)
                session.addListener(listener)
                emitter.setCancellable(ListenerDisposable(session, 4, listener))
            }
    }
}
