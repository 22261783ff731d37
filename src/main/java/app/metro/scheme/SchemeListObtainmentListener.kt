/*
 * Bridges a scheme-list obtainment session to a Single: a result becomes onSuccess, and a session
 * Error is converted with toException and delivered as onError.
 */
package app.metro.scheme

import app.util2.toException
import io.reactivex.SingleEmitter
import com.yandex.metrokit.scheme_manager.Error
import com.yandex.metrokit.scheme_manager.SchemeList
import com.yandex.metrokit.scheme_manager.SchemeListObtainmentSessionListener

class SchemeListObtainmentListener(
    val callback: SingleEmitter<SchemeList>,
) : SchemeListObtainmentSessionListener {
    override fun onSchemeListObtainmentResult(result: SchemeList) = callback.onSuccess(result)
    override fun onSchemeListObtainmentError(error: Error) = callback.onError(error.toException())
}
