package com.yandex.passport.common.analytics

import android.content.Context
import io.appmetrica.analytics.AppMetricaYandex
import unnamed.StartupResult

/**
 * The analytics identifiers that the library hands on: this device's, as the analytics SDK knows it.
 * The process component's merged provider (`di/module/ServicesProviderFactory` id 1) also gives it
 * the tracker and the host's analytics parameters and options.
 */
class AnalyticsHelper @JvmOverloads constructor(
    private val context: Context,
    val identifiersProvider: AnalyticsTracker? = null,
    val analyticsParameters: Map<String, String> = emptyMap(),
    val analyticsOptions: Map<String, String> = emptyMap(),
) {
    fun getDeviceId(): String? = AppMetricaYandex.getDeviceId(context)

    /** This install's analytics id, as the analytics SDK's start-up gives it. */
    fun getUuid(): StartupResult? = AppMetricaYandex.getUuid(context)?.let(::StartupResult)

    /** The analytics ids that the web sign-in's pages are given, with the host app's package and name. */
    fun getAnalyticsParams(packageName: String, appName: String): Map<String, String> = buildMap {
        getDeviceId()?.let { put("device_id", it) }
        getUuid()?.let { put("uuid", it.uuid) }
        put("app_id", packageName)
        put("app_name", appName)
    }
}
