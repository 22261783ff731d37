package com.yandex.passport.internal.storage

import android.content.Context
import android.content.SharedPreferences
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid

/** The library's own settings in its process: here, which account is the current one. */
class PreferenceStorage(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /** Stored as "environment id:uid value"; null when no account is current. */
    var currentAccountUid: Uid?
        get() = preferences.getString(KEY_CURRENT_ACCOUNT_UID, null)?.let { stored ->
            val (environment, value) = stored.split(':', limit = 2)
            Uid(Environment.from(environment.toInt()), value.toLong())
        }
        set(uid) {
            preferences.edit()
                .putString(KEY_CURRENT_ACCOUNT_UID, uid?.let { "${it.environment.id}:${it.value}" })
                .apply()
        }

    var currentAccountName: String?
        get() = preferences.getString(KEY_CURRENT_ACCOUNT_NAME, null)
        set(name) {
            preferences.edit().putString(KEY_CURRENT_ACCOUNT_NAME, name).apply()
        }

    private companion object {
        const val PREFERENCES_NAME = "passport_preferences"
        const val KEY_CURRENT_ACCOUNT_UID = "current_account_uid"
        const val KEY_CURRENT_ACCOUNT_NAME = "current_account_name"
    }
}
