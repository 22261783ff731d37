package com.yandex.passport.internal.flags

/**
 * The library's feature flags: the value an experiment sent for a flag's key, else the value
 * the library ships with.
 */
class FlagRepository(private val experimentValues: Map<String, Any?> = emptyMap()) {

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        experimentValues[key] as? Boolean ?: defaultValue

    /** A boolean flag's value ([get] under the name the performers call). */
    fun getBooleanValue(flag: FlagKey<Boolean>): Boolean = get(flag)

    /** The flag's value: the experiment's, when it sent one of the flag's type, else its default. */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(flag: FlagKey<T>): T {
        val value = experimentValues[flag.key] ?: return flag.defaultValue
        val fits = when (val default = flag.defaultValue) {
            is List<*> -> value is List<*>
            else -> default!!.javaClass == value.javaClass
        }
        return if (fits) value as T else flag.defaultValue
    }
}
