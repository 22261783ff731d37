/*
 * Feeds a scheme update session into an Observable: each progress callback becomes onNext, the
 * final summary completes the stream, and an Error becomes onError.
 */
package app.metro.scheme

import app.util2.toException
import io.reactivex.ObservableEmitter
import com.yandex.metrokit.Progress
import com.yandex.metrokit.scheme.SchemeSummary
import com.yandex.metrokit.scheme_manager.Error
import com.yandex.metrokit.scheme_manager.SchemeUpdatingSessionListener

class SchemeUpdateListener(
    val callback: ObservableEmitter<Progress>,
) : SchemeUpdatingSessionListener {
    /**
     * The SchemeSummary is dropped, and completion is skipped when the subscriber has already
     * disposed.
     */
    override fun onSchemeUpdateResult(schemeSummary: SchemeSummary) {
        if (!callback.isDisposed()) {
            // The emitter disposes itself once it completes.
            callback.onComplete()
        }
    }

    override fun onSchemeUpdateError(error: Error) = callback.onError(error.toException())

    override fun onSchemeUpdateProgress(progress: Progress) {
        callback.onNext(progress)
    }
}
