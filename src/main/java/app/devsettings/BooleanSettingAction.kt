package app.devsettings

import android.content.pm.PackageManager
import app.advert.AdvertSettings
import app.main.NfcLauncher
import io.reactivex.functions.Action

/**
 * Applies a switched setting; [mode] picks which: 0 and 1, the debug panel's ad SDK banner and map
 * ads switches stored in AdvertSettings (SchemeWindowActionAdapter 18 and 19); 2, the NFC launcher
 * activity alias enabled or disabled to match the settings' NFC switch (SchemeWindowActionAdapter 1).
 */
class BooleanSettingAction(val target: Any, val enabled: Boolean, val mode: Int) : Action {
    override fun run() {
        when (mode) {
            0 -> (target as AdvertSettings).let { it.preferenceManager.writeValue(it.sdkEnabled, enabled) }
            1 -> (target as AdvertSettings).let { it.preferenceManager.writeValue(it.advertEnabled, enabled) }
            else -> {
                val launcher = target as NfcLauncher
                launcher.context.packageManager.setComponentEnabledSetting(
                    launcher.launcherComponent,
                    if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED else PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP
                )
            }
        }
    }
}
