package com.yandex.passport.internal.flags

/**
 * The library's feature flags: the value an experiment sent for a flag's key, else the value
 * the library ships with.
 */
class FlagRepository(private val experimentValues: Map<String, Any?> = emptyMap()) {

    fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        experimentValues[key] as? Boolean ?: defaultValue
}
