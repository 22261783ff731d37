/*
 * Forwards one scheme obtainment session to a Single: the obtained Scheme goes to onSuccess, and
 * an Error is turned into an exception for onError.
 */
package app.metro.scheme

import app.util2.toException
import io.reactivex.SingleEmitter
import com.yandex.metrokit.scheme_manager.Error
import com.yandex.metrokit.scheme_manager.Scheme
import com.yandex.metrokit.scheme_manager.SchemeObtainmentSessionListener

class SchemeObtainmentListener(
    val callback: SingleEmitter<Scheme>,
) : SchemeObtainmentSessionListener {
    override fun onSchemeObtainmentResult(result: Scheme) = callback.onSuccess(result)
    override fun onSchemeObtainmentError(error: Error) = callback.onError(error.toException())
}
