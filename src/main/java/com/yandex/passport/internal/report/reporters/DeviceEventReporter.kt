/*
 * Reports binding, device, brand and success or failure result events, gated by the
 * deviceReporting flag. Every method passes the uid's value through KeyValueParam and carries one
 * IntParam with 24 and one ReportExtras with 13. reportDeviceEvent puts deviceId ahead of those
 * two. reportBindingEvent builds a list instead of varargs because one of its params is optional.
 */
package com.yandex.passport.internal.report.reporters

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.report.BindingEvent
import com.yandex.passport.internal.report.BrandEvent
import com.yandex.passport.internal.report.DeviceEvent
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.IntParam
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.PushFactoryParam
import com.yandex.passport.internal.report.ReportExtras
import com.yandex.passport.internal.report.ReportParam
import com.yandex.passport.internal.report.ResultFailed
import com.yandex.passport.internal.report.ResultSuccess
import app.dispatch.TypedHolder
import kotlin.collections.arrayListOf as arrayListOfItems

internal class DeviceEventReporter(
    eventReporter: EventReporter,
    val feature: FeatureFlags,
) : TypedHolder(eventReporter) {
    /**
     * Reads feature.deviceReporting on each call, not once at construction.
     */
    override fun isReportingEnabled(): Boolean = feature.deviceReporting

    /**
     * A null uid gives KeyValueParam(null) rather than skipping the param.
     */
    fun reportBindingEvent(uid: Uid?, value: String?, value2: String?, value3: String?) {
        // A mutable list is used so the optional value3 param can be appended after the three
        // fixed ones.
        val params =
            arrayListOfItems<ReportParam>(KeyValueParam(uid?.value), IntParam(value, 24), ReportExtras(value2, 13))
        // When value3 is null, no ReportExtras with 28 is added at all, rather than one holding
        // null.
        if (value3 != null) {
            params.add(ReportExtras(value3, 28))
        }
        // Sends the list in the order built: uid, value, value2, then value3 if present.
        reportParams(BindingEvent, params)
    }

    /**
     * error and extra may be null. extra fills the same PushFactoryParam slot with 11 that
     * reportSuccessEvent and reportBrandEvent use.
     */
    fun reportErrorEvent(service: String, brand: String, uid: Uid, error: Throwable?, extra: String?) {
        reportVarargEvent(
            ResultFailed,
            KeyValueParam(uid.value), IntParam(service, 24), ReportExtras(brand, 13), PushFactoryParam(extra, 11),
            PushExtraParam(error)
        )
    }

    /**
     * After the shared uid, service and brand params, this adds the Boolean through PushExtraParam
     * with 8. It then adds extra through PushFactoryParam with 11 and extra2 through IntParam with
     * 20 and false.
     */
    fun reportSuccessEvent(
        service: String,
        brand: String,
        uid: Uid,
        bool: Boolean,
        extra: String?,
        extra2: String?
    ) {
        reportVarargEvent(
            ResultSuccess,
            KeyValueParam(uid.value), IntParam(service, 24), ReportExtras(brand, 13), PushExtraParam(bool, 8),
            PushFactoryParam(extra, 11), IntParam(extra2, 20, false)
        )
    }

    /**
     * deviceId is non-null and goes second, before value and value2, while uid may be null.
     */
    fun reportDeviceEvent(uid: Uid?, value: String?, value2: String?, deviceId: String) {
        reportVarargEvent(
            DeviceEvent,
            KeyValueParam(uid?.value), ReportExtras(deviceId, 22), IntParam(value, 24), ReportExtras(value2, 13)
        )
    }

    /**
     * Same leading params as reportErrorEvent but without an error; value3 fills the
     * PushFactoryParam slot with 11.
     */
    fun reportBrandEvent(uid: Uid, service: String, brand: String, value3: String?) {
        reportVarargEvent(
            BrandEvent,
            KeyValueParam(uid.value), IntParam(service, 24), ReportExtras(brand, 13), PushFactoryParam(value3, 11)
        )
    }
}
