package v3

import app.dispatch.a_2
import app.dispatch.b_2

/**
 * A corrupt store file is replaced by what [value] makes of the corruption (R8's merged class; kind
 * 7 is the data store's corruption handler that the stores are given, app.dispatch.i_2).
 */
class c_2(private val kind: Int, private val value: Any?) : b_2 {
    override fun o(exception: a_2): Any? = when (kind) {
        7 -> @Suppress("UNCHECKED_CAST") (value as (a_2) -> Any?).invoke(exception)
        else -> throw IllegalArgumentException("kind $kind")
    }
}
