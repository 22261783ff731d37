package app.prefs

import android.content.SharedPreferences
import app.callables.PreferenceReader
import app.common.IndexedFunction
import app.shared.PreferenceObserver
import scheme.listeners.PreferenceKey

class PreferenceStore(val preferences: SharedPreferences) {

    /**
     * True whenever the key is stored at all, whatever type its value has.
     */
    fun hasValue(pref: PreferenceKey): Boolean {
        return preferences.contains(pref.key)
    }

    fun observeValue(pref: PreferenceKey): Xa.r_2 {
        val changes = Xa.r_2(3, PreferenceObserver(pref, 3, preferences))
        val bufferSize = io.reactivex.Flowable.bufferSize()
        val preferenceChanges = Ya.M_2(
            Ya.B_2(changes, x4.j_2(15, PreferenceChange::class.java)),
            v3.c_2(15, PreferenceChange::class.java),
            0
        )
        val updates = Ya.M_2(preferenceChanges, IndexedFunction(4), 0)
        return Xa.r_2(1, arrayOf<Ld.a_2>(Ya.F_2(PreferenceReader(this, 6, pref)), updates))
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
