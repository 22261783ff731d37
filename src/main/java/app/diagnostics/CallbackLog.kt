package app.diagnostics

import androidx.work.Logger

/**
 * The log of a network callback's (un)registration, keyed by the callback's hash code, written to the
 * log that the files beside its caller use (`work.Logger`, WorkManager's `Logger`); no other class
 * does this job (`DispatchTask` 7 calls it). The tag is a guess.
 */
internal object CallbackLog {

    private const val TAG = "NetworkCallback"

    fun success(callbackId: Int, call: String) {
        Logger.get().debug(TAG, "$call($callbackId) done")
    }

    fun failure(callbackId: Int, call: String, error: Exception) {
        Logger.get().warning(TAG, "$call($callbackId) failed", error)
    }
}
