package P1

/**
 * Stand-in for androidx.datastore's preferences (not served here), under the R8 name the sign-in
 * library reads: the preferences as an edit sees them; [c] sets a key's value, [b] removes it.
 */
class b_2(internal val values: MutableMap<e_2, Any?> = mutableMapOf()) {

    operator fun get(key: e_2): Any? = values[key]

    fun c(key: e_2, value: Any?) {
        values[key] = value
    }

    fun b(key: e_2): Any? = values.remove(key)
}
