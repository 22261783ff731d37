/*
 * Supplies a fixed value with no input: kind 0 returns false and any other kind returns Unit, and
 * the two shared instances cover both cases.
 */
package app.functions

import kotlin.jvm.internal.Lambda

class ConstantSupplier(arity: Int, val kind: Int) : Lambda<Any>(arity), () -> Any {

    companion object {
        @JvmField
        val ALWAYS_FALSE = ConstantSupplier(0, 0)

        @JvmField
        val ALWAYS_UNIT = ConstantSupplier(0, 1)
    }

    override fun invoke(): Any {
        return when (kind) {
            0 -> false
            else -> Unit
        }
    }
}
