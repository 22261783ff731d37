package com.yandex.passport.internal.report

import android.content.Context
import io.appmetrica.analytics.IReporterYandex
import kotlin.coroutines.Continuation

/**
 * The reports' common params: the application and device details that [AppInfoCoroutine]
 * collects (its body has no suspension point, so it runs to its result here).
 */
@Suppress("UNCHECKED_CAST")
internal fun loadAppInfo(context: Context): Map<String, String> =
    AppInfoCoroutine(context, null as Continuation<*>?).invokeSuspend(Unit) as Map<String, String>

/**
 * Hands the device id to the reporter as an environment value, under the name that the common
 * params give it ("device_id"), so that every later report of this reporter carries it.
 */
internal fun reportDeviceId(deviceId: String, reporter: IReporterYandex) {
    reporter.putAppEnvironmentValue("device_id", deviceId)
}
