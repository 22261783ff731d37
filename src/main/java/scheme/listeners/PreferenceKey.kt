package scheme.listeners

import android.content.SharedPreferences

/**
 * One stored setting: its [key] in a preference file, how its value is read (the default when it
 * is not stored) and written.
 */
abstract class PreferenceKey(val key: String) {
    abstract fun readFrom(preferences: SharedPreferences): Any?

    abstract fun writeTo(editor: SharedPreferences.Editor, value: Any?)
}

/** A switch; [defaultValue] until it is set. */
class BooleanPreference(key: String, val defaultValue: Boolean) : PreferenceKey(key) {
    override fun readFrom(preferences: SharedPreferences): Any = preferences.getBoolean(key, defaultValue)

    override fun writeTo(editor: SharedPreferences.Editor, value: Any?) {
        editor.putBoolean(key, value as Boolean)
    }
}

/** A text value (a name, an id); [defaultValue] until it is set. */
class PreferenceName(key: String, val defaultValue: String?) : PreferenceKey(key) {
    override fun readFrom(preferences: SharedPreferences): Any? = preferences.getString(key, defaultValue)

    override fun writeTo(editor: SharedPreferences.Editor, value: Any?) {
        editor.putString(key, value as String?)
    }
}

/**
 * R8-merged preference chosen by [kind]. Kind 1: the moment (elapsed ms) of the scheme library's
 * last update check, a Long, 0 until set.
 */
class EnumPreference(val kind: Int) : PreferenceKey(if (kind == 1) "metrokit-last-update-timestamp" else "preference-$kind") {
    override fun readFrom(preferences: SharedPreferences): Any = preferences.getLong(key, 0L)

    override fun writeTo(editor: SharedPreferences.Editor, value: Any?) {
        editor.putLong(key, value as Long)
    }
}

/** A set of texts; empty until it is set. */
class StringSetPreference(key: String) : PreferenceKey(key) {
    override fun readFrom(preferences: SharedPreferences): Set<String> = preferences.getStringSet(key, null).orEmpty()

    override fun writeTo(editor: SharedPreferences.Editor, value: Any?) {
        @Suppress("UNCHECKED_CAST")
        editor.putStringSet(key, value as Set<String>)
    }
}

/** A moment, stored as epoch milliseconds; the epoch until it is set. */
class InstantPreference(key: String) : PreferenceKey(key) {
    override fun readFrom(preferences: SharedPreferences): Any = org.joda.time.Instant(preferences.getLong(key, 0L))

    override fun writeTo(editor: SharedPreferences.Editor, value: Any?) {
        editor.putLong(key, (value as org.joda.time.Instant).millis)
    }
}
