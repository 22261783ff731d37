/*
 * Groups the debug switches, each a BooleanPreference with its key and default, and stores them
 * through preferenceManager. Each setter returns a Completable from write, so nothing is stored
 * until it is subscribed. The observe methods stream the debugPanelActive value as it changes.
 * SessionTask in mode 0 writes a timestamp into lastTimestamp through this class's
 * preferenceManager.
 */
package app.advert

import app.logging.MetroLogBridge
import app.prefs.PreferenceStore
import app.reactive.MultiCaseFunction
import app.station.card.TaskWrapper
import scheme.listeners.BooleanPreference
import scheme.listeners.EnumPreference
import io.reactivex.Observable
import io.reactivex.Completable

class MetroKitSettings(
    val preferenceManager: PreferenceStore,
    val metroKitLogging: MetroLogBridge
) {

    val metrokitLoggingEnabled = BooleanPreference("metrokit-logging-enabled", false)
    val errorOnAssertionEnabled = BooleanPreference("error-on-assertion-enabled", false)
    val mapFromMapkitEnabled = BooleanPreference("map-from-mapkit-enabled", false)
    val leakCanaryEnabled = BooleanPreference("leak-canary-enabled", false)
    val schemeFocusRectOutline = BooleanPreference("scheme-focus-rect-outline", false)
    val schemeDrawCameraTarget = BooleanPreference("scheme-draw-camera-target", false)
    /**
     * This is the only switch here that defaults to true; all the other switches default to false.
     */
    val darkModeAuto = BooleanPreference("dark-mode-auto", true)
    val debugPanelActive = BooleanPreference("debug-panel-active", false)
    val lastTimestamp = EnumPreference(1)
    val viaPointsEnabled = BooleanPreference("via-points-enabled", false)

    /**
     * Each debugPanelActive value passes through TaskWrapper(6, MultiCaseFunction(6, this)) before
     * it is emitted. That mapping gets this instance as its argument.
     */
    fun debugPanelChanges(): Observable<Any> =
        preferenceManager.observeValue(debugPanelActive).map(TaskWrapper(6, MultiCaseFunction(6, this)))

    /**
     * The debug panel's switch, on each change (the ad debug links read it).
     */
    fun observeDebugPanel() = preferenceManager.observeValue(debugPanelActive)

    /** The debug panel's switches: each stores its toggle when subscribed. */
    fun setMetroKitLoggingEnabled(enabled: Boolean) = write(metrokitLoggingEnabled, enabled)

    fun setErrorOnAssertionEnabled(enabled: Boolean) = write(errorOnAssertionEnabled, enabled)

    fun setMapFromMapKitEnabled(enabled: Boolean) = write(mapFromMapkitEnabled, enabled)

    fun setDarkModeAutoAvailable(enabled: Boolean) = write(darkModeAuto, enabled)

    fun setSchemeFocusRectOutlineEnabled(enabled: Boolean) = write(schemeFocusRectOutline, enabled)

    fun setSchemeDrawCameraTargetEnabled(enabled: Boolean) = write(schemeDrawCameraTarget, enabled)

    fun setViaPointsEnabled(enabled: Boolean) = write(viaPointsEnabled, enabled)

    /**
     * All setters share this method, so each write runs inside Completable.fromAction on
     * subscription. A toggle is lost if the Completable is never subscribed.
     */
    private fun write(pref: BooleanPreference, enabled: Boolean): Completable =
        Completable.fromAction { preferenceManager.writeValue(pref, enabled) }
}
