/*
 * Bundles the rate-app preference keys with a PreferenceStore, so both pass together.
 */
package app.main

import app.prefs.PreferenceStore
import app.prefs.config.RateAppPreferences

class RateAppDependencies(
    val keys: RateAppPreferences,
    val store: PreferenceStore
)
