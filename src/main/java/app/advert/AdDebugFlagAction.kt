package app.advert

import io.reactivex.functions.Action

/**
 * Stores one of the ad debug link's switches (app.di.AdDebugSettingFunction): mode 0 the ad SDK's
 * (Inline_banner.enable), any other the map ads' (Mapkit_banner.enable).
 */
class AdDebugFlagAction(
    val settings: AdvertSettings,
    val enabled: Boolean,
    val mode: Int,
) : Action {
    override fun run() {
        when (mode) {
            0 -> settings.preferenceManager.writeValue(settings.sdkEnabled, enabled)
            else -> settings.preferenceManager.writeValue(settings.advertEnabled, enabled)
        }
    }
}
