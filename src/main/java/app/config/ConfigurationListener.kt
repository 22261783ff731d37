/*
 * Turns each system configuration change into a night-mode emission by running NightModeChecker's
 * static check on the new configuration and pushing the Boolean to the emitter.
 */
package app.config

import android.content.ComponentCallbacks
import android.content.res.Configuration
import io.reactivex.ObservableEmitter

class ConfigurationListener(
    val nightModeListener: ObservableEmitter<in Boolean>,
    val detector: NightModeChecker,
) : ComponentCallbacks {

    override fun onConfigurationChanged(newConfig: Configuration) {
        nightModeListener.onNext(
            NightModeChecker.isNightMode(newConfig)
        )
    }

    override fun onLowMemory() {
    }
}
