/*
 * Wraps the manager's per-scheme sessions as RxJava sources for the scheme named by request: the
 * Single side obtains a Scheme, and the Observable side runs an update and streams its Progress.
 * Each subscription converts request.value into a new SchemeId, opens its own session and
 * registers a forwarding listener. It then sets a ListenerDisposable over that session and
 * listener as the emitter's cancellation, so disposing the subscriber goes through it.
 */
package app.metro.scheme

import app.metro.scheme2.SchemeId2
import com.yandex.metrokit.Progress
import com.yandex.metrokit.scheme.SchemeId
import com.yandex.metrokit.scheme_manager.Scheme
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import scheme.listeners.ListenerDisposable

class SchemeLoader(
    val manager: SchemeManagerHolder,
    val request: SchemeId2
) : SingleOnSubscribe<Scheme>, ObservableOnSubscribe<Progress> {
    override fun subscribe(emitter: SingleEmitter<Scheme>) {
        manager.schemeManager
            .scheme(SchemeId(request.value))
            .let { session ->
                val listener = SchemeObtainmentListener(emitter)
                session.addListener(listener)
                emitter.setCancellable(ListenerDisposable(session, 3, listener))
            }
    }

    override fun subscribe(emitter: ObservableEmitter<Progress>) {
        manager.schemeManager
            .updateScheme(SchemeId(request.value))
            .let { session ->
                val listener = SchemeUpdateListener(emitter)
                session.addListener(listener)
                ListenerDisposable(session, 6, listener)
            }
            .let(emitter::setCancellable)
    }
}
