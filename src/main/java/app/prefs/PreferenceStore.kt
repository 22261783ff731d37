/*
 * Lets callers read, write and watch SharedPreferences entries through PreferenceKey objects,
 * which do the typed reading and writing themselves. Reads and writes are one-shot calls.
 * observeValue builds a stream that starts with a fresh read and then carries the key's later
 * changes from the same preferences object.
 */
package app.prefs

import android.content.SharedPreferences
import app.callables.PreferenceReader
import app.common.IndexedFunction
import app.shared.PreferenceObserver
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.internal.functions.Functions
import org.reactivestreams.Publisher
import scheme.listeners.PreferenceKey

class PreferenceStore(val preferences: SharedPreferences) {

    fun hasValue(pref: PreferenceKey): Boolean {
        return preferences.contains(pref.key)
    }

    /**
     * The value of [pref] now, then each value it is changed to: the preference's Flowable, handed
     * on as an Observable (R8's `SessionToken` 7 of `PreferencesProvider.observePreference`, here so
     * every caller keeps its Observable).
     */
    fun observeValue(pref: PreferenceKey): Observable<Any> {
        // BUFFER holds every change emitted before downstream asks for it, rather than dropping it
        // or failing.
        val changes = Flowable.create(PreferenceObserver(pref, 3, preferences), BackpressureStrategy.BUFFER)
        val bufferSize = Flowable.bufferSize()
        val preferenceChanges =
            changes.filter(Functions.isInstanceOf<Any, PreferenceChange>(PreferenceChange::class.java))
            .map(Functions.castFunction<Any, PreferenceChange>(PreferenceChange::class.java))
        val updates = preferenceChanges.map(IndexedFunction(4))
        // concatArray subscribes to the change stream only after the fromCallable read has emitted
        // and completed, and that read runs at subscription time, so the current value comes
        // first.
        return Flowable.concatArray(*arrayOf<Publisher<Any>>(Flowable.fromCallable(PreferenceReader(this, 6, pref)), updates)).toObservable()
    }

    /**
     * The cast to T is unchecked because T is erased, so a wrong T fails only where the caller
     * uses the value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> readValue(pref: PreferenceKey): T = pref.readFrom(preferences) as T

    /**
     * apply() updates the in-memory values at once and writes to disk in the background, reporting
     * no failure.
     */
    fun <T> writeValue(pref: PreferenceKey, value: T) {
        preferences.edit().apply {
            pref.writeTo(this, value)
        }.apply()
    }

}
