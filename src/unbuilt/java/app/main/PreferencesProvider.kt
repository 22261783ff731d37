package app.main

import app.action.LazyAction
import app.di.factory.MultiFunctionAdapter
import app.flow.MappedFlow
import app.intents.ActionMapper
import app.prefs.PreferenceStore
import app.prefs.config.PreferencesConfig
import app.session.SessionToken
import app.tasks.PromoActionTask
import scheme.listeners.PreferenceKey
import ui.darkmode.chooser.DarkMode

class PreferencesProvider (
    val preferenceManager: PreferenceStore,
    val defaultPreferences: PreferencesConfig
) {
    fun observePreference(key: PreferenceKey): SessionToken {
        return SessionToken(7, preferenceManager.observeValue(key))
    }

    /**
     * Throws if the stored value is null or not a String, and valueOf throws
     * IllegalArgumentException for text that is not a DarkMode constant name.
     */
    val savedEnum: DarkMode
        get() {
            val key = defaultPreferences.darkModeKey
            return DarkMode.valueOf(preferenceManager.readValue(key) as String)
        }

    /**
     * This reads the darkModeKey preference, the same key savedEnum uses.
     */
    fun observeDefaultValue(): MappedFlow {
        val key = defaultPreferences.darkModeKey
        val source = observePreference(key)
        val r = ActionMapper(12)
        val h = MultiFunctionAdapter(24, r)
        return MappedFlow(
            source,
            h,
            4
        )
    }

    fun observeRateAppState(): MappedFlow {
        val key = defaultPreferences.rateAppStateKey
        val source = observePreference(key)
        val r = ActionMapper(13)
        val h = MultiFunctionAdapter(25, r)
        return MappedFlow(
            source,
            h,
            4
        )
    }

    fun setPreference(key: PreferenceKey, value: Any?): LazyAction {
        // Key and value are captured when this is called; the returned LazyAction wraps the task
        // that uses them.
        return LazyAction(3, PromoActionTask(this, key, value, 2))
    }
}
