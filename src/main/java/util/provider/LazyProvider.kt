/*
 * Acts as a no-argument function whose result depends on variant: 0 yields null, and any other
 * value yields ProviderDefaults.defaultValue. The companion keeps one shared instance of each.
 */
package util.provider

import kotlin.jvm.internal.Lambda

class LazyProvider(arity: Int, private val variant: Int) : Lambda<Any?>(arity), () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            0 -> null
            else -> ProviderDefaults.defaultValue

        }
    }

    companion object {
        val unitProvider = LazyProvider(0, 0)
        val nullProvider = LazyProvider(0, 1)
    }
}
