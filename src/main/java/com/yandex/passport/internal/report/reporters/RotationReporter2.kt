/*
 * Builds parameter lists for five rotation report events and passes each list with its event to
 * reportParams, which comes from the TypedHolder base that receives the EventReporter. Every
 * method builds a fresh list, adding a uid param only when a uid is present, plus method-specific
 * extras. The chooser marker value is appended last whenever chooserSource is non-null. Null
 * inputs are left out rather than reported. The methods share no state of their own and need no
 * call order.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.report.CancelledEvent
import com.yandex.passport.internal.report.EsiaErrorEvent
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.FinishEvent
import com.yandex.passport.internal.report.OpenEsiaEvent
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.PushFactoryParam
import com.yandex.passport.internal.report.RedirectSuccessReport
import com.yandex.passport.internal.report.ReportExtras
import com.yandex.passport.internal.report.ReportParam
import app.dispatch.TypedHolder

internal class RotationReporter2(eventReporter: EventReporter) : TypedHolder(eventReporter) {

    /**
     * Reports CancelledEvent with the uid always first, followed by the chooser marker value if
     * one is given.
     */
    fun reportUidEvent(uid: Uid, chooserSource: ChooserMarkerExt?) {
        val event = CancelledEvent.instance
        val extras = buildList<ReportParam> {
            add(PushExtraParam(uid))
            chooserSource?.let { add(PushFactoryParam(it.value, 2, false)) }
        }
        reportParams(event, extras)
    }

    fun reportUidWithMessage(uid: Uid, message: String?, messageValue: String?, chooserSource: ChooserMarkerExt?) {
        val event = EsiaErrorEvent.instance
        val extras = buildList<ReportParam> {
            add(PushExtraParam(uid))
            // The string template turns null into the text "null", so message "x" with a null
            // messageValue becomes "x null".
            add(PushFactoryParam("$message $messageValue", 0))
            chooserSource?.let { add(PushFactoryParam(it.value, 2, false)) }
        }
        reportParams(event, extras)
    }

    /**
     * The same list as reportUidOptional, but the event is the RedirectSuccessReport object itself
     * rather than an instance field. When both arguments are null, an empty list is still
     * reported.
     */
    fun reportOptionalUid(uid: Uid?, chooserSource: ChooserMarkerExt?) {
        val event = RedirectSuccessReport
        val extras = buildList<ReportParam> {
            uid?.let { add(PushExtraParam(it)) }
            chooserSource?.let { add(PushFactoryParam(it.value, 2, false)) }
        }
        reportParams(event, extras)
    }

    fun reportResult(uid: Uid?, queryHost: QueryHost, throwable: Throwable?) {
        val result = buildList<ReportParam> {
            uid?.let { add(PushExtraParam(it)) }
            throwable?.let { add(PushExtraParam(it)) }
            // This when has no else branch, so it must cover every QueryHost case.
            val queryType = when (queryHost) {
                QueryHost.WRAPPED_TOKEN -> "success"
                QueryHost.CANCELED -> "cancelled"
                QueryHost.FAILED -> "error"
            }
            // The outcome label always comes after any uid and throwable params. For example,
            // CANCELED with a null uid and a null throwable gives a single "cancelled" extra.
            add(ReportExtras(queryType, 29, false))
        }
        reportParams(FinishEvent.instance, result)
    }

    fun reportUidOptional(uid: Uid?, chooserSource: ChooserMarkerExt?) {
        val event = OpenEsiaEvent.instance
        val extras = buildList<ReportParam> {
            uid?.let { add(PushExtraParam(it)) }
            chooserSource?.let { add(PushFactoryParam(it.value, 2, false)) }
        }
        reportParams(event, extras)
    }

}
