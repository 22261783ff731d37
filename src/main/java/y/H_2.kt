/*
 * One-argument lambda whose h picks the result: 0 returns Unit, and any other value builds a
 * ScrollState from the argument's int value; i and j are the two presets.
 */
package y

import kotlin.jvm.internal.Lambda

class H_2(arity: Int, val h: Int) : Lambda<Any>(arity), (Any?) -> Any {

    override fun invoke(o: Any?): Any {
        return when (h) {
            0 -> Unit
            else -> androidx.compose.foundation.ScrollState((o as Number).toInt())
        }
    }

    companion object {
        @JvmField
        val i = H_2(1, 0)

        @JvmField
        val j = H_2(1, 1)
    }
}
