/*
 * Reports token places and the outcomes of token receiving, each as one vararg event built from
 * typed params. reportPlace sends the formatted place, plus the uid when there is one. The other
 * methods map their arguments onto the TokenReceived success or error event or the started event,
 * with the time last in an ErrorDetails. Whether reporting is on comes from the place flag in
 * FeatureFlags.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import kotlin.collections.arrayListOf as arrayListOfItems
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.ErrorDetails
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.IntParam
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PlaceEventType
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.PushFactoryParam
import com.yandex.passport.internal.report.ReportExtras
import com.yandex.passport.internal.report.ReportParam
import com.yandex.passport.internal.report.TokenReceivedErrorEvent
import com.yandex.passport.internal.report.TokenReceivedSuccessEvent
import com.yandex.passport.internal.report.MasterTokenTokenReceivedStartedReport
import com.yandex.passport.internal.report.UidTextEventType
import com.yandex.passport.internal.analytics.AnalyticsFromValue

internal class PlaceReporter(reporter: EventReporter, private val feature: FeatureFlags) : TypedHolder(reporter) {

    override fun isReportingEnabled(): Boolean = feature.isPlaceReportingEnabled

    /**
     * The event carries one param, or two when uid is non-null. The message is formatted with
     * analyticsExtra for the event and formatted again with null for the debug log, which is built
     * only when Logger2 is enabled.
     */
    fun reportPlace(place: TokenAction, uid: Uid?, analyticsExtra: String?) {
        val params: ArrayList<ReportParam> = arrayListOfItems(IntParam(place.formatMessage(analyticsExtra), 17))
        uid?.let { params.add(PushExtraParam(it)) }
        reportVarargEvent(PlaceEventType, *params.toTypedArray())
        if (Logger2.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, place.formatMessage(null))
        }
    }

    /** [reportPlace] under the name the corrupt-token frame calls (`methods/performer/InvalidMasterTokenReporter`). */
    fun report(place: TokenAction, uid: Uid?, analyticsExtra: String?) = reportPlace(place, uid, analyticsExtra)

    fun reportUidAndText(error: String?, uid: String) {
        reportVarargEvent(UidTextEventType, ReportExtras(error, 28), KeyValueParam(uid, 3))
    }

    fun reportLongTexts(time: Long, trackId: String?, analyticsFrom: String?, error: String?) {
        // Sends the error event with five params in a fixed order. The "false" text is a constant
        // that callers cannot set, and a null trackId, analyticsFrom or error is passed on as it
        // is.
        reportVarargEvent(TokenReceivedErrorEvent.instance, ReportExtras(error, 28), PushExtraParam(trackId, 14), PushFactoryParam(analyticsFrom, 11), PushFactoryParam("false", 10), ErrorDetails(time, 0))
    }

    fun reportAnalytics(uid: Long, errorCode: Long?, state: Boolean, analyticsFromValue: AnalyticsFromValue, param: Long?) {
        // Sends the same success event as reportTextsWithLong, but leads with the numeric uid and
        // error code. In the slot where the other methods send "false", it sends the flag from
        // analyticsFromValue as text.
        reportVarargEvent(TokenReceivedSuccessEvent.instance, KeyValueParam(uid), IntParam(errorCode), PushFactoryParam(state, 23), PushFactoryParam(analyticsFromValue.value, 11), PushFactoryParam(analyticsFromValue.extraFlag.toString(), 10), ErrorDetails(param, 0))
    }

    fun reportTextsWithLong(param: String?, numberParam: String?, time: Long) {
        reportVarargEvent(TokenReceivedSuccessEvent.instance, PushExtraParam(param, 14), PushFactoryParam(numberParam, 11), PushFactoryParam("false", 10), ErrorDetails(time, 0))
    }

    /**
     * Differs from reportTextsWithLong only in its event, MasterTokenTokenReceivedStartedReport,
     * and in taking a nullable time.
     */
    fun reportTextsWithBoxedLong(param: String?, numberParam: String?, time: Long?) {
        reportVarargEvent(MasterTokenTokenReceivedStartedReport, PushExtraParam(param, 14), PushFactoryParam(numberParam, 11), PushFactoryParam("false", 10), ErrorDetails(time, 0))
    }
}
