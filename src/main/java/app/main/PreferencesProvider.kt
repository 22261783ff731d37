/*
 * Wraps a PreferenceStore with the keys held in a PreferencesConfig. The typed observers all start
 * from observePreference, then map the raw stream through an adapter and cast the result. Writes
 * go through setPreference as deferred Completables, while the dark mode getter reads the store
 * synchronously instead.
 */
package app.main

import app.di.factory.MultiFunctionAdapter
import app.intents.ActionMapper
import app.prefs.PreferenceStore
import app.prefs.config.PreferencesConfig
import app.tasks.PromoActionTask
import io.reactivex.Completable
import io.reactivex.Observable
import scheme.listeners.PreferenceKey
import app.metro.scheme2.SchemeId2
import ui.darkmode.chooser.DarkMode

class PreferencesProvider (
    val preferenceManager: PreferenceStore,
    val defaultPreferences: PreferencesConfig
) {
    fun observePreference(key: PreferenceKey): Observable<Any> {
        return preferenceManager.observeValue(key)
    }

    val savedEnum: DarkMode
        get() {
            val key = defaultPreferences.darkModeKey
            // This throws if the stored value is null or not a String, and valueOf throws
            // IllegalArgumentException when the text matches no DarkMode constant name.
            return DarkMode.valueOf(preferenceManager.readValue(key) as String)
        }

    fun observeDefaultValue(): Observable<DarkMode> {
        val key = defaultPreferences.darkModeKey
        val source = observePreference(key)
        val r = ActionMapper(12)
        val h = MultiFunctionAdapter(24, r)
        @Suppress("UNCHECKED_CAST")
        return source.map(h) as Observable<DarkMode>
    }

    fun observeRateAppState(): Observable<SchemeId2> {
        val key = defaultPreferences.rateAppStateKey
        val source = observePreference(key)
        val r = ActionMapper(13)
        val h = MultiFunctionAdapter(25, r)
        @Suppress("UNCHECKED_CAST")
        return source.map(h) as Observable<SchemeId2>
    }

    /** Turns picking a station by touching the scheme on or off. */
    fun setTouchSelectStation(enabled: Boolean): Completable = setPreference(defaultPreferences.pickPreference, enabled)

    fun setPreference(key: PreferenceKey, value: Any?): Completable {
        // fromAction defers the work, so nothing runs until the Completable is subscribed, and
        // each subscription runs the task again.
        return Completable.fromAction(PromoActionTask(this, key, value, 2))
    }
}
