package com.yandex.passport.internal.analytics

/**
 * A kind of sign-in that succeeded, as the flow's analytics ([AnalyticsTracker.reportSuccess])
 * tells them apart (the phonish sign-in's success, `LogoutSheetLambda` kind 1, reports one).
 */
class DomikSuccessEvent private constructor(val name: String) {

    companion object {
        @JvmField
        val successPhonishAuth = DomikSuccessEvent("success_phonish_auth")
    }
}
