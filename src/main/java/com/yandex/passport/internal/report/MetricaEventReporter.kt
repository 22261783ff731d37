/*
 * Sends events and errors to an AppMetrica reporter, merges the parameters from
 * CommonParamsProvider into each one, and logs them when the logger delegate is enabled. The
 * constructor starts a background coroutine that reports the device id, if there is one, and then
 * loads app info into errorParams. Only the RTM error payload of reportError uses errorParams, so
 * errors reported before that load finishes get no app info there.
 */
package com.yandex.passport.internal.report

import android.content.Context
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.logger.LogLevel
import com.yandex.passport.common.logger.Logger
import io.appmetrica.analytics.IReporterYandex
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MetricaEventReporter(
    val context: Context,
    private val commonParamsProvider: CommonParamsProvider,
    val metricaReporter: IReporterYandex,
    analyticsHelper: AnalyticsHelper,
) : ReportSink {
    @Volatile
    var errorParams: Map<String, String> = mapOf()

    init {
        CoroutineScope(Dispatchers.Default).launch {
            // With a null device id nothing is reported, but the app info still loads.
            val deviceid = analyticsHelper.getDeviceId()
            if (deviceid != null) {
                reportDeviceId(deviceid, metricaReporter)
            }
            val app = context
            errorParams = withContext(Dispatchers.Default) { loadAppInfo(app) }
        }
    }

    override fun reportLinked(event: String, map: LinkedHashMap<String, String>) {
        val paramsMap = mergeCommonParams(map)
        metricaReporter.reportStatboxEvent(event, paramsMap)
        if (Logger.delegate.isEnabled()) {
            Logger.log(LogLevel.VERBOSE, "[STATBOX EVENT]", message = "$event: $paramsMap")
        }
    }

    // Puts the common params into the given map and returns that map.
    fun mergeCommonParams(params: Map<String, String>): Map<String, String> {
        val commonParams = commonParamsProvider.params().map { it.name to it.value }
        // The caller's map is cast and written into, so it must be mutable at runtime. Common
        // values overwrite caller values on the same key, so a caller map {a=1} with common a=2
        // yields a=2.
        return commonParams.toMap(params as MutableMap<String, String>)
    }

    fun reportError(errorEvent: ErrorEvent) {
        val (eventName, extraParams) = errorEvent.pair()
        val commonParams = commonParamsProvider.params().associateBy({ it.name }, { it.value })
        // The precedence here is the reverse of mergeCommonParams: event-specific values win over
        // common ones on a shared key.
        val paramsMap = commonParams + extraParams
        metricaReporter.reportEvent(eventName, paramsMap)
        metricaReporter.reportRtmError(errorEvent.buildRtmError(context, commonParams + errorParams))
        if (errorEvent is UnhandledErrorEvent) {
            // A null throwable means only the event and the RTM error are sent.
            errorEvent.throwable?.let { metricaReporter.reportUnhandledException(it) }
        }

        if (Logger.delegate.isEnabled()) {
            Logger.log(LogLevel.ERROR, "[METRICA EVENT]", message = "$eventName: $paramsMap")
        }
    }

    override fun report(event: String, paramsMap: Map<String, String>) {
        val allParams = mergeCommonParams(paramsMap)
        metricaReporter.reportEvent(event, allParams)
        if (Logger.delegate.isEnabled()) {
            Logger.log(LogLevel.VERBOSE, "[METRICA EVENT]", message = "$event: $allParams")
        }
    }
}
