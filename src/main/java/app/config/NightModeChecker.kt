/*
 * Decides whether night mode is on by masking uiMode down to its night bits. The static check
 * serves any Configuration, and the instance method applies it to the context's current resources.
 */
package app.config

import android.content.Context
import android.content.res.Configuration
import app.log.Logger2

class NightModeChecker(
    val context: Context,
) {
    init {
        // Resources are touched once on creation.
        context.resources
    }

    fun isNightModeEnabled(): Boolean {
        return isNightMode(context.resources.configuration)
    }

    companion object {
        /**
         * @return true if night mode enabled, false otherwise.
         */
        @JvmStatic
        fun isNightMode(configuration: Configuration) = when (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_YES -> true
            Configuration.UI_MODE_NIGHT_NO -> false
            // An undefined value counts as day, so callers only ever see true or false.
            Configuration.UI_MODE_NIGHT_UNDEFINED -> false
            else -> {
                // Any other masked value is logged and then treated as not night.
                Logger2.logMessage("Weird night mode constant ${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}")
                false
            }
        }
    }
}
