package app.devsettings

import app.advert.MetroKitSettings
import io.reactivex.functions.Action

/**
 * Stores one of the debug panel's switches ([mode] picks it) in [settings] (the bodies of
 * MetroKitSettings' setters, SchemeWindowActionAdapter 20-26).
 */
class BooleanFlagAction(val settings: MetroKitSettings, val enabled: Boolean, val mode: Int) : Action {
    override fun run() {
        val preference = when (mode) {
            0 -> settings.viaPointsEnabled
            1 -> settings.schemeFocusRectOutline
            2 -> settings.mapFromMapkitEnabled
            3 -> settings.metrokitLoggingEnabled
            4 -> settings.schemeDrawCameraTarget
            5 -> settings.darkModeAuto
            else -> settings.errorOnAssertionEnabled
        }
        settings.preferenceManager.writeValue(preference, enabled)
    }
}
