package app.logging

import app.advert.MetroKitSettings
import io.reactivex.disposables.Disposable

/**
 * The scheme library's log in logcat while the debug setting "metrokit-logging-enabled" is on: the
 * bridge's writer is added to the library's logger when it turns on and removed when it turns off.
 * The application builds it at its start.
 */
class MetroKitLogging(settings: MetroKitSettings) {
    private val bridge = settings.metroKitLogging
    private var writing = false

    val subscription: Disposable = settings.preferenceManager.observeValue(settings.metrokitLoggingEnabled)
        .subscribe { enabled ->
            if (enabled == true && !writing) {
                bridge.logger.addWriter(bridge.writer)
                writing = true
            } else if (enabled != true && writing) {
                bridge.logger.removeWriter(bridge.writer)
                writing = false
            }
        }
}
