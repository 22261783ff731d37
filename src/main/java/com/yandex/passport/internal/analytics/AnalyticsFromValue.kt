package com.yandex.passport.internal.analytics

import com.yandex.passport.api.LoginAction

/**
 * Where a sign-in came from, as the library's analytics name it; [loginAction] is how the sign-ins
 * that end in a domik result (`PhoneAuthHelper`) signed in, null for the others.
 */
class AnalyticsFromValue(val value: String, val extraFlag: Boolean = false, val loginAction: LoginAction? = null) {

    override fun toString(): String = value

    /** [value] as the sign-in requests and the accounts saver's params read it. */
    val fromValue: String
        get() = value

    val params: String
        get() = value

    companion object {
        @JvmField val UNKNOWN = AnalyticsFromValue("unknown")
        @JvmField val TRACK_ID = AnalyticsFromValue("track_id")
        @JvmField val DEVICE_CODE = AnalyticsFromValue("device_code")
        @JvmField val SAML = AnalyticsFromValue("saml")
        @JvmField val EXTERNAL_ACTION = AnalyticsFromValue("external_action")
        @JvmField val AUTO_LOGIN = AnalyticsFromValue("auto_login")
        @JvmField val AUTH_BY_COOKIE = AnalyticsFromValue("auth_by_cookie")
        @JvmField val AUTHORIZE_BY_CODE = AnalyticsFromValue("authorize_by_code")
        @JvmField val ACCOUNT_LOGIN = AnalyticsFromValue("account_login")
        @JvmField val LOGIN_BY_ENTITY = AnalyticsFromValue("login_by_entity")
        @JvmField val MAIL_LOGIN = AnalyticsFromValue("mail_login")
        @JvmField val MAILISH_SOCIAL = AnalyticsFromValue("mailish_social")
        @JvmField val IMAP_AUTHORIZATION = AnalyticsFromValue("imap_authorization")
        @JvmField val PROVIDER_PASSWORD_AUTHORIZATION = AnalyticsFromValue("provider_password_authorization")
        @JvmField val smsCodeAuth = AnalyticsFromValue("sms_code_auth", loginAction = LoginAction.SMS)
        @JvmField val phonishRegistration = AnalyticsFromValue("phonish_registration", loginAction = LoginAction.PHONISH)
    }
}
