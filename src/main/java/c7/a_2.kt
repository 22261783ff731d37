package c7

import org.json.JSONArray

/**
 * R8-merged class of the program (written from its callers); kind 11 (AuthCookieDatabase): the
 * auth cookie table's converter between a batch's cookies and the text of its column (a JSON array).
 */
class a_2(private val kind: Int) {

    fun toText(cookies: List<String?>): String = JSONArray(cookies).toString()

    fun fromText(text: String): List<String> {
        val array = JSONArray(text)
        return List(array.length()) { array.getString(it) }
    }
}
