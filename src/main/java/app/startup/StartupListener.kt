/*
 * Turns the analytics startup callback into a search callback, reporting success only when both
 * identifiers arrive and empty otherwise.
 */
package app.startup

import app.search.SearchCallback
import io.appmetrica.analytics.StartupParamsCallback

class StartupListener(val listener: SearchCallback) : StartupParamsCallback {

    override fun onReceive(result: StartupParamsCallback.Result?) {
        val deviceId = result?.deviceId
        val uuid = result?.uuid
        // Both the device id and the uuid must be non-null and non-empty; a null result or a
        // missing id ends in onEmpty.
        if (!deviceId.isNullOrEmpty() && !uuid.isNullOrEmpty()) {
            listener.onSuccess(UserIdentifiers(
                uuid,
                deviceId
            ))
        } else {
            listener.onEmpty()
        }
    }

    /**
     * Any request error reports empty to the listener, whatever the reason.
     */
    override fun onRequestError(reason: StartupParamsCallback.Reason, result: StartupParamsCallback.Result?) {
        reason.toString()
        listener.onEmpty()
    }
}
