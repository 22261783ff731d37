package app.config

import android.content.ComponentCallbacks
import android.content.res.Configuration
import bb.q_2

class ConfigurationListener(
    val nightModeListener: q_2<Boolean>,
    val detector: NightModeChecker,
) : ComponentCallbacks {

    /**
     * Pushes the night-mode flag on every configuration change, even when it is unchanged.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        nightModeListener.d(
            NightModeChecker.isNightMode(newConfig)
        )
    }

    override fun onLowMemory() {
    }
}
