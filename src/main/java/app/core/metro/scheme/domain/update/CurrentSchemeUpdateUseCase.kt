/*
 * Wraps the scheme library's callback-based updating session in a Completable. When a chosen
 * scheme id is present, subscribing starts a session. A listener turns the session's result or
 * error into completion or failure. Disposal detaches the listener and stops the session.
 */
package app.core.metro.scheme.domain.update

import app.core.metro.feature.update.UpdateRequest
import app.log.Logger2
import com.yandex.metrokit.Progress
import com.yandex.metrokit.scheme.SchemeSummary
import com.yandex.metrokit.scheme_manager.Error
import com.yandex.metrokit.scheme_manager.SchemeManager
import com.yandex.metrokit.scheme_manager.SchemeUpdatingSessionListener
import io.reactivex.Completable
import io.reactivex.Maybe
import ru.yandex.metro.scheme.domain.model.SchemeId

/**
 * Updates the scheme that the user has chosen, if any, through the scheme library; completes when
 * the library has the new version, fails with its error.
 */
class CurrentSchemeUpdateUseCase(
    private val schemeManager: SchemeManager,
    private val currentSchemeId: Maybe<SchemeId>
) {
    /**
     * An empty currentSchemeId completes at once without starting a session; each subscription
     * starts its own session.
     */
    fun update(request: UpdateRequest): Completable = currentSchemeId.flatMapCompletable { id ->
        Completable.create { emitter ->
            Logger2.logMessage("Updating scheme %s (%s)", id, request.origin)
            val session = schemeManager.updateScheme(com.yandex.metrokit.scheme.SchemeId(id.value))
            val listener = object : SchemeUpdatingSessionListener {
                override fun onSchemeUpdateProgress(progress: Progress) {}

                override fun onSchemeUpdateResult(scheme: SchemeSummary) = emitter.onComplete()

                // tryOnError drops an error that arrives after disposal instead of passing it to
                // RxJava's global error handler.
                override fun onSchemeUpdateError(error: Error) =
                    emitter.tryOnError(IllegalStateException("Scheme update failed: $error")).let { }
            }
            session.addListener(listener)
            // This also runs after completion or error, so the isFinished check keeps an already
            // finished session from being cancelled.
            emitter.setCancellable {
                session.removeListener(listener)
                if (!session.isFinished) session.cancel()
            }
        }
    }
}
