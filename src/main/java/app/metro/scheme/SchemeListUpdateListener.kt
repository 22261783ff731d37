/*
 * Bridges a scheme-list update session to a Completable: success completes it, and a session Error
 * is converted with toException and signalled as onError.
 */
package app.metro.scheme

import app.util2.toException
import io.reactivex.CompletableEmitter
import com.yandex.metrokit.scheme_manager.Error
import com.yandex.metrokit.scheme_manager.SchemeListUpdatingSessionListener

class SchemeListUpdateListener(
    val callback: CompletableEmitter,
) : SchemeListUpdatingSessionListener {
    override fun onSchemeListUpdateResult() = callback.onComplete()
    override fun onSchemeListUpdateError(error: Error) = callback.onError(error.toException())
}
