package app.prefs

import android.content.SharedPreferences
import app.callables.PreferenceReader
import app.shared.PreferenceObserver
import io.reactivex.Observable
import scheme.listeners.PreferenceKey

class PreferenceStore(val preferences: SharedPreferences) {

    /**
     * True whenever the key is stored at all, whatever type its value has.
     */
    fun hasValue(pref: PreferenceKey): Boolean {
        return preferences.contains(pref.key)
    }

    /** The value of [pref] now, then each value it is changed to. */
    fun observeValue(pref: PreferenceKey): Observable<Any> {
        val changes = Observable.create(PreferenceObserver(pref, 3, preferences))
        val preferenceChanges = changes.ofType(PreferenceChange::class.java)
        val updates = preferenceChanges.map { it.value }
        return Observable.concatArray(Observable.fromCallable(PreferenceReader(this, 6, pref)), updates)
    }

    /**
     * The cast is unchecked, so a T that does not match what readFrom returns fails only where the
     * value is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> readValue(pref: PreferenceKey): T = pref.readFrom(preferences) as T

    /**
     * The inner apply is Kotlin's scope function and returns the editor. The outer apply is
     * Editor.apply, which updates memory at once and writes to disk later.
     */
    fun <T> writeValue(pref: PreferenceKey, value: T) {
        preferences.edit().apply {
            pref.writeTo(this, value)
        }.apply()
    }

}
