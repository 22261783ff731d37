package app.utils

import org.json.JSONObject

/**
 * The sign-in answers' JSON reading that R8 moved here (`app/bindings/ReceiverDispatcher` 23, 26).
 */
object ContextUtils {
    /** [json]'s text under [name]; null where it is missing or null. */
    @JvmStatic
    fun optStringOrNull(name: String, json: JSONObject): String? =
        if (json.isNull(name)) null else json.optString(name)
}
