package app.cache

import app.prefs.config.PreferencesConfig
import app.prefs.config.RateAppPreferences
import dagger.internal.Provider

/**
 * The app graph's providers that need nothing: the keys of the default preference file (which
 * the preferences provider reads) and of the rate-app preference file (which the rate-app
 * dependencies read).
 */
object CacheProviders {
    @JvmField
    val first: Provider<PreferencesConfig> = Provider { PreferencesConfig() }

    @JvmField
    val second: Provider<RateAppPreferences> = Provider { RateAppPreferences() }
}
