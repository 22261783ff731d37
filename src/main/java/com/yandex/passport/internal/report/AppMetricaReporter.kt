/*
 * Forwards report events to an AppMetrica reporter and appends app info to each one. A background
 * coroutine started in the constructor loads that info once, so until it finishes, commonParams is
 * empty and events carry only the caller's parameters.
 */
package com.yandex.passport.internal.report

import android.app.Application
import io.appmetrica.analytics.IReporterYandex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class AppMetricaReporter(
    val application: Application,
    val reporter: IReporterYandex,
) : ReportSink {

    @Volatile
    var commonParams: Map<String, String> = mapOf()

    init {
        CoroutineScope(Dispatchers.Default).launch {
            val app = application
            commonParams = withContext(Dispatchers.Default) { loadAppInfo(app) }
            val deviceId = commonParams["device_id"] ?: "Unknown"
            reportDeviceId(deviceId, reporter)
        }
    }

    override fun reportLinked(event: String, map: LinkedHashMap<String, String>) {
        // On a duplicate key the common value wins, because the right-hand map of plus overrides
        // the left.
        val params = map + commonParams
        reporter.reportStatboxEvent(event, params)
    }

    override fun report(event: String, paramsMap: Map<String, String>) {
        reporter.reportEvent(event, paramsMap + commonParams)
    }
}
