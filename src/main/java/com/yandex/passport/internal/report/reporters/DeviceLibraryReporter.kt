/*
 * Every event here opens with the same four params in the same order: the uid as PushExtraParam,
 * the service under the key service, the brand in ReportExtras slot 13 and the caller in
 * PushFactoryParam slot 11. Each method then adds only what its own outcome carries, so a start,
 * result and failure of one attempt share their leading fields.
 */
package com.yandex.passport.internal.report.reporters

import app.dispatch.TypedHolder
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.report.ErrorDetails
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.KeyValueParam
import com.yandex.passport.internal.report.PlusDeviceAddFailedEvent
import com.yandex.passport.internal.report.PlusDeviceAddResultEvent
import com.yandex.passport.internal.report.PlusDeviceAddStartEvent
import com.yandex.passport.internal.report.PushExtraParam
import com.yandex.passport.internal.report.PushFactoryParam
import com.yandex.passport.internal.report.ReportExtras

/**
 * Reports the attempts to add the device to an account's Plus subscription
 * (`usecase/TryAddPlusDeviceUseCase`): the attempt, its answer and its failure, each with the
 * service, brand, account and caller.
 */
internal class DeviceLibraryReporter(reporter: EventReporter) : TypedHolder(reporter) {

    /**
     * Takes the uid first, while the other two methods take service and brand before uid; mind the
     * argument order at call sites, since service, brand and from are all Strings and a swap still
     * compiles.
     */
    fun reportTryTokenByNetwork(uid: Uid, service: String, brand: String, from: String) {
        reportVarargEvent(PlusDeviceAddStartEvent, PushExtraParam(uid), KeyValueParam("service", service), ReportExtras(brand, 13), PushFactoryParam(from, 11))
    }

    /**
     * added is sent as the string "true" or "false" under the key added, and the optional message
     * goes in ReportExtras slot 27 after the four shared params.
     */
    fun reportTokenByNetwork(service: String, brand: String, uid: Uid, added: Boolean, from: String, message: String?) {
        reportVarargEvent(
            PlusDeviceAddResultEvent, PushExtraParam(uid), KeyValueParam("service", service), ReportExtras(brand, 13),
            PushFactoryParam(from, 11), KeyValueParam("added", added.toString()), ReportExtras(message, 27)
        )
    }

    /**
     * The exception goes in whole as ErrorDetails; nothing here rethrows or filters it, so the
     * caller still decides how to handle the failure.
     */
    fun tryReportException(service: String, brand: String, uid: Uid, exception: Throwable, from: String) {
        reportVarargEvent(
            PlusDeviceAddFailedEvent, PushExtraParam(uid), KeyValueParam("service", service), ReportExtras(brand, 13),
            PushFactoryParam(from, 11), ErrorDetails(exception)
        )
    }
}
