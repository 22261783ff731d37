package scheme.listeners

import android.content.SharedPreferences
import org.json.JSONObject

/** A map of names to texts, stored as one JSON object; empty until it is set. */
class StringMapPreference(key: String) : PreferenceKey(key) {
    override fun readFrom(preferences: SharedPreferences): Map<String, String> {
        val json = JSONObject(preferences.getString(key, null) ?: return emptyMap())
        return json.keys().asSequence().associateWith { json.getString(it) }
    }

    override fun writeTo(editor: SharedPreferences.Editor, value: Any?) {
        editor.putString(key, JSONObject(value as Map<*, *>).toString())
    }
}
