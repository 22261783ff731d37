/*
 * Gives three environments their own private shared preferences file, each opened lazily on first
 * use, and returns null for all other environments; the PassportConfig lookup delegates here.
 */
package com.yandex.passport.internal.config

import android.content.Context
import android.content.SharedPreferences
import com.yandex.passport.common.core.Environment

class PrefsProvider(@JvmField val context: Context) : PassportConfig {
    /**
     * Lazy, so a file is opened only when its environment is first asked for.
     */
    private val prodPrefs by lazy { prefs("passport_config_prod") }
    private val testPrefs by lazy { prefs("passport_config_test") }
    private val rcPrefs by lazy { prefs("passport_config_rc") }

    /**
     * Keyed by ordinal, so reordering Environment constants remaps the files.
     */
    fun getPreferences(env: Environment): SharedPreferences? {
        // Only the environments at ordinals 0, 2 and 4 have their own preferences
        val prefs = when (env.ordinal) {
            0 -> prodPrefs
            2 -> testPrefs
            4 -> rcPrefs
            else -> null
        }
        return prefs
    }

    /** [getPreferences], as the VPN blocker's switch reads it (`config[environment]`). */
    override operator fun get(env: Environment): SharedPreferences? = getPreferences(env)

    private fun prefs(name: String): SharedPreferences =
        context.getSharedPreferences(name, Context.MODE_PRIVATE)
}
