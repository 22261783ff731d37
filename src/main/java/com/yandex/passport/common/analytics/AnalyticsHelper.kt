package com.yandex.passport.common.analytics

import android.content.Context
import io.appmetrica.analytics.AppMetricaYandex
import unnamed.StartupResult

/** The analytics identifiers that the library hands on: this device's, as the analytics SDK knows it. */
class AnalyticsHelper(private val context: Context) {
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
