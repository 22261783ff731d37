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

    /** Set when the accounts' data must be migrated again (`usecase/ResetMigrationFlagsUseCase`). */
    var houstonMigrationRequired: Boolean
        get() = preferences.getBoolean(KEY_HOUSTON_MIGRATION_REQUIRED, false)
        set(required) {
            preferences.edit().putBoolean(KEY_HOUSTON_MIGRATION_REQUIRED, required).apply()
        }

    /** The library version whose push subscriptions were last brought up to date. */
    var pushVersion: String?
        get() = preferences.getString(KEY_PUSH_VERSION, null)
        set(version) {
            preferences.edit().putString(KEY_PUSH_VERSION, version).apply()
        }

    /** The code of the last sign-in SMS, and where it came from, as the SMS retriever stores them (`DispatchTask` 6 reads them). */
    var smsCode: String?
        get() = preferences.getString(KEY_SMS_CODE, null)
        set(code) {
            preferences.edit().putString(KEY_SMS_CODE, code).apply()
        }

    var smsCodeFrom: String?
        get() = preferences.getString(KEY_SMS_CODE_FROM, null)
        set(source) {
            preferences.edit().putString(KEY_SMS_CODE_FROM, source).apply()
        }

    /** Whether the host turned off the auto-login from the credential manager (unset: false). */
    val autoLoginDisabled: Boolean
        get() = preferences.getBoolean(KEY_AUTO_LOGIN_DISABLED, false)

    /** Whether the start's [report] is due: true at most once a day, that day then kept under its name. */
    fun isReportDue(report: String): Boolean {
        val day = System.currentTimeMillis() / DAY_MILLIS
        synchronized(preferences) {
            if (preferences.getLong("$KEY_REPORT_DAY/$report", -1) == day) return false
            preferences.edit().putLong("$KEY_REPORT_DAY/$report", day).apply()
            return true
        }
    }

    /** The push token the host last handed in for [platform] (`push/PushSubscriber.subscribe`). */
    fun getPushToken(platform: com.yandex.passport.api.AuthMode): String? = preferences.getString("push_token_${platform.value}", null)

    fun setPushToken(platform: com.yandex.passport.api.AuthMode, token: String?) {
        preferences.edit().putString("push_token_${platform.value}", token).apply()
    }

    /** The settings the library keeps for one account, under its uid. */
    fun accountPreferences(uid: Uid) = AccountPreferences(uid)

    /** The account's preferences, read where a coroutine asks (`StorageReader.read`, its frame `ReadContinuation`). */
    suspend fun read(uid: Uid): AccountPreferences = accountPreferences(uid)

    inner class AccountPreferences(private val uid: Uid) {

        fun setMigrationRequired(required: Boolean) {
            preferences.edit().putBoolean("$KEY_MIGRATION_REQUIRED/${uid.environment.id}:${uid.value}", required).apply()
        }

        /** Whether the account is subscribed to the library's pushes. */
        var isPushSubscribed: Boolean
            get() = preferences.getBoolean("$KEY_PUSH_SUBSCRIBED/${uid.environment.id}:${uid.value}", false)
            set(value) = preferences.edit().putBoolean("$KEY_PUSH_SUBSCRIBED/${uid.environment.id}:${uid.value}", value).apply()

        /** When the host last asked for the account's sync (`helper/PersonProfileHelper` keeps the recent ones). */
        var syncTimestamps: List<Long>
            get() = preferences.getString("$KEY_SYNC_TIMESTAMPS/${uid.environment.id}:${uid.value}", null)
                ?.split(',')?.mapNotNull { it.toLongOrNull() } ?: emptyList()
            set(value) = preferences.edit().putString("$KEY_SYNC_TIMESTAMPS/${uid.environment.id}:${uid.value}", value.joinToString(",")).apply()

        /** Whether the library may not sign in with this account by itself (AutoLoginUseCase). */
        val isAutoLoginDisabled: Boolean
            get() = preferences.getBoolean("$KEY_AUTO_LOGIN_DISABLED/${uid.environment.id}:${uid.value}", false)

        fun setAutoLoginDisabled(disabled: Boolean) {
            preferences.edit().putBoolean("$KEY_AUTO_LOGIN_DISABLED/${uid.environment.id}:${uid.value}", disabled).apply()
        }
    }

    private companion object {
        const val PREFERENCES_NAME = "passport_preferences"
        const val KEY_CURRENT_ACCOUNT_UID = "current_account_uid"
        const val KEY_CURRENT_ACCOUNT_NAME = "current_account_name"
        const val KEY_HOUSTON_MIGRATION_REQUIRED = "houston_migration_required"
        const val KEY_MIGRATION_REQUIRED = "migration_required"
        const val KEY_PUSH_SUBSCRIBED = "push_subscribed"
        const val KEY_PUSH_VERSION = "push_version"
        const val KEY_SMS_CODE = "sms_code"
        const val KEY_SMS_CODE_FROM = "sms_code_from"
        const val KEY_AUTO_LOGIN_DISABLED = "auto_login_disabled"
        const val KEY_REPORT_DAY = "report_day"
        const val DAY_MILLIS = 24 * 60 * 60 * 1000L
        const val KEY_SYNC_TIMESTAMPS = "sync_timestamps"
    }
}
