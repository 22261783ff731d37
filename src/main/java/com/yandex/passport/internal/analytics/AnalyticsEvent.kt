package com.yandex.passport.internal.analytics

/** An event of the library's screens and accounts, by the name that the analytics receive. */
class AnalyticsEvent(val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmField val ACCOUNT_UIDS = AnalyticsEvent("account_uids")
        @JvmField val AUTH_SUCCESS = AnalyticsEvent("auth_success")
        @JvmField val CLICK = AnalyticsEvent("click")
        @JvmField val EULA_CLICKED = AnalyticsEvent("eula_clicked")
        @JvmField val CONFIDENTIAL_CLICKED = AnalyticsEvent("confidential_clicked")
        @JvmField val MONEY_EULA_CLICKED = AnalyticsEvent("money_eula_clicked")
        @JvmField val TAXI_EULA_CLICKED = AnalyticsEvent("taxi_eula_clicked")
        @JvmField val RESEND_SMS = AnalyticsEvent("resend_sms")
        /** A sign-in step's next button pressed (`scheme.picker.ClickDispatcher` 10); its name a guess. */
        @JvmField val NEXT_PRESSED = AnalyticsEvent("next_pressed")
        /** An sms code sent (the relogin step, `SwitchFunction2` 8); its name a guess. */
        @JvmField val smsSendingSuccess = AnalyticsEvent("sms_sending_success")
        @JvmField val error = AnalyticsEvent("error")
        @JvmField val deviceCodeRequested = AnalyticsEvent("device_code_requested")
        @JvmField val deviceCodeError = AnalyticsEvent("device_code_error")
        @JvmField val ACCOUNT_SET = AnalyticsEvent("current_account_set")
        @JvmField val ACCOUNT_CLEARED = AnalyticsEvent("current_account_cleared")
        @JvmField val LOGOUT = AnalyticsEvent("logout")
        @JvmField val DIAGNOSTIC = AnalyticsEvent("diagnostic")
        /** The sign-in SMS's arrival and its code read (`DispatchTask` 6); the names are guesses. */
        @JvmField val SMS_RETRIEVER_TRIGGERED = AnalyticsEvent("sms_retriever_triggered")
        @JvmField val WEBAM_SMS_RECEIVED = AnalyticsEvent("webam_sms_received")
    }
}
