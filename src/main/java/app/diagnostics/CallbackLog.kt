package app.diagnostics

import android.util.Log

/**
 * Written (no file holds it; `DispatchTask` 7 calls it): the log of a network callback's
 * (un)registration, keyed by the callback's hash code. The tag is a guess.
 */
internal object CallbackLog {

    private const val TAG = "NetworkCallback"

    fun success(callbackId: Int, call: String) {
        Log.d(TAG, "$call($callbackId) done")
    }

    fun failure(callbackId: Int, call: String, error: Exception) {
        Log.w(TAG, "$call($callbackId) failed", error)
    }
}
