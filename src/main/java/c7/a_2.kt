package c7

import org.json.JSONArray

/**
 * R8-merged class of the program (written from its callers); kind 11 (AuthCookieDatabase): the
 * auth cookie table's converter between a batch's cookies and the text of its column (a JSON array).
 */
class a_2(private val kind: Int) {

    /** The form `impl/LazyComponentFactory`'s second case makes, over its owner's wrapper (no caller reads it). */
    constructor(wrapper: com.yandex.passport.internal.impl.ChooserWrapperLambda) : this(-1) {
        this.wrapper = wrapper
    }

    var wrapper: com.yandex.passport.internal.impl.ChooserWrapperLambda? = null
        private set

    fun toText(cookies: List<String?>): String = JSONArray(cookies).toString()

    fun fromText(text: String): List<String> {
        val array = JSONArray(text)
        return List(array.length()) { array.getString(it) }
    }
}
