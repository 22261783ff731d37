package app.metro

import app.dispatch4.BasePresenter
import app.metro.scheme2.AttributedScheme
import app.metro.scheme2.Style
import app.parcel.LanguageCode
import app.scheme.special.SchemeSpecialViewState
import app.di3.SchemeHolder
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import java.io.IOException

/**
 * One class serves several callbacks. kind selects the behaviour, and target and payload are read
 * as different types for each kind. As an OkHttp Callback, payload must be a
 * Continuation<Response>.
 */
class MultiStepCallback(
    val target: Any?,
    val kind: Int,
    val payload: Any?,
) : (Any?) -> Any?, Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Failures of a cancelled call are dropped, so the continuation is not resumed with the
        // error that cancelling causes.
        if (!call.isCanceled()) {
            @Suppress("UNCHECKED_CAST")
            (payload as Continuation<Response>).resumeWithException(e)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        @Suppress("UNCHECKED_CAST")
        (payload as Continuation<Response>).resume(response)
    }

    override fun invoke(p1: Any?): Any? = when (kind) {
        1 -> {
            // state -> state with attributed scheme
            if (p1 is SchemeSpecialViewState) {
                p1.copy(
                    attributedScheme = AttributedScheme(
                        scheme = (payload as SchemeHolder).scheme,
                        language = target as LanguageCode,
                        style = Style(""),
                    ),
                )
            } else {
                p1
            }
        }
        2 -> {
            // subscriber (update the presenter's state with a kind-1 mapper)
            @Suppress("UNCHECKED_CAST")
            (target as BasePresenter<Any>).updateState(
                MultiStepCallback(p1, 1, payload) as (Any) -> Any,
            )
            Unit
        }
        // The kinds that nothing in the program creates stand in MultiStepCallbackUncreated.kt, out
        // of the build.
        else -> throw IllegalArgumentException("No callback of kind $kind")
    }
}
