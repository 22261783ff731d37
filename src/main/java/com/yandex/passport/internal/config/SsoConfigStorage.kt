package com.yandex.passport.internal.config

import android.content.Context
import android.content.SharedPreferences

class SsoConfigStorage(private val context: Context) {

    private val prefs: Lazy<SharedPreferences> = lazy {
        context.getSharedPreferences(SSO_CONFIG_KEY, Context.MODE_PRIVATE)
    }

    /**
     * All entries go through one editor and are written asynchronously by apply(); stored keys
     * missing from the map are kept.
     */
    fun saveValues(apps: LinkedHashMap<String, String>) {
        prefs.value.edit().also { editor ->
            for (app in apps) {
                editor.putString(app.key, app.value)
            }
        }.apply()
    }

    /** Whether the config lists [packageName] (a trusted application's package is a stored key). */
    fun contains(packageName: String): Boolean = prefs.value.contains(packageName)

    /** The fingerprint the config keeps for [packageName] (`sso.SsoResolver.findApplication` reads it). */
    fun fingerprintOf(packageName: String): String? = prefs.value.getString(packageName, null)

}
