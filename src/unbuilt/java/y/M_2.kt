/*
 * Supplier whose h picks the result: 0 returns v_2.a, any other value builds a new W_2; i and j
 * preset both.
 */
package y

import kotlin.jvm.internal.Lambda

class M_2(arity: Int, val h: Int) : Lambda<Any>(arity), () -> Any {

    override fun invoke(): Any {
        return when (h) {
            0 -> v_2.a
            else -> W_2()
        }
    }

    companion object {
        @JvmField
        val i = M_2(0, 0)

        @JvmField
        val j = M_2(0, 1)
    }
}
