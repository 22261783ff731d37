package com.yandex.passport.internal.analytics

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.ui.ErrorWithCause

/** The library's reports of what happens to its accounts (the current one set or cleared, a logout). */
class EventReporter(@JvmField val tracker: AnalyticsTrackerWrapper) {

    /** The tracker, as the auto-login screen reads it. */
    val analyticsTracker: AnalyticsTrackerWrapper get() = tracker

    fun reportAccountSet(account: PassportAccount) {
        tracker.report(AnalyticsEvent.ACCOUNT_SET, mapOf("uid" to account.uid.value.toString()))
    }

    fun reportAccountCleared() {
        tracker.report(AnalyticsEvent.ACCOUNT_CLEARED, emptyMap())
    }

    /** A logout of [uid], or of every account where it is null. */
    fun reportLogout(uid: Uid?) {
        tracker.report(AnalyticsEvent.LOGOUT, if (uid == null) emptyMap() else mapOf("uid" to uid.value.toString()))
    }

    /** The social application bind sends the user to sign in again, for [reason] (DispatchingListener 14). */
    fun reportSocialApplicationBind(reason: String) {
        tracker.report(AnalyticsEvent("social_application_bind"), mapOf("reason" to reason))
    }

    /** An error a sign-in step shows (`ExternalAuthLambda`). */
    fun reportError(error: ErrorWithCause) {
        tracker.report(AnalyticsEvent.error, mapOf("error" to error.message))
    }
}
