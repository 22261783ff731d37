package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.internal.analytics.AnalyticsEvent
import com.yandex.passport.internal.analytics.AnalyticsEvent as AnalyticsTrackerEvent
import com.yandex.passport.internal.analytics.DomikSuccessEvent
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.ui.domik.DomikResult
import com.yandex.passport.internal.ui.domik.DomikRouter
import com.yandex.passport.internal.ui.domik.DomikTrack
import com.yandex.passport.internal.ui.domik.sms.SmsViewModel

/**
 * Screen content and callbacks, selected by [__branch].
 */
class LogoutSheetLambda(
    val __capture1: Any,
    val __capture2: Any,
    val __capture3: Any,
    val __branch: Int,
) : Function2<Any, Any, Any> {
    /**
     * Each branch expects different capture types. A mismatch between __branch and the captures
     * throws ClassCastException. Any __branch other than 0 to 4 is handled by the WebAuthn branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(first: Any, second: Any): Any {
        when (__branch) {
            // This branch handles a successful phonish auth. A diagnostic start event is tracked
            // first, then the success, then AUTH_SUCCESS with the mailing-list unsubscribe status.
            // The result is posted next, and a diagnostic end event is tracked last.
            1 -> {
                val regTrack = first as DomikTrack
                val domikResult = second as DomikResult
                val reporter = __capture1 as EventReporter
                val startParams = androidx.collection.ArrayMap<String, String>(0)
                startParams.put("message", "onSuccessPhonishAuth:start")
                val event = AnalyticsTrackerEvent.DIAGNOSTIC
                val tracker = reporter.tracker
                tracker.trackEvent(event, startParams)
                (__capture2 as SmsViewModel).reporter.reportSuccess(DomikSuccessEvent.successPhonishAuth)
                val router = __capture3 as DomikRouter
                val domikReporter = router.domikReporter
                val unsubscribeMailingStatus = regTrack.unsubscribeMailingStatus
                domikReporter.report(
                    domikReporter.currentScreen,
                    AnalyticsEvent.AUTH_SUCCESS,
                    mapOf("unsubscribe_from_maillists" to unsubscribeMailingStatus.value)
                )
                // postValue delivers the result to observers later on the main thread, so the end
                // event is tracked before they receive it.
                router.commonViewModel.successEvent.postValue(domikResult)
                val endParams = androidx.collection.ArrayMap<String, String>(0)
                endParams.put("message", "onSuccessPhonishAuth:end")
                tracker.trackEvent(event, endParams)
            }
            // Kinds 0, 2-4 and the last (the logout sheet's content and the router's, biometric,
            // plus devices' and WebAuthn screens' themes) stand in LogoutSheetLambdaUnbuilt.kt: nothing
            // built makes them.
        }
        return Unit
    }
}
