package com.yandex.passport.internal.report

import android.content.Context
import io.appmetrica.analytics.RtmErrorEvent

/**
 * An error (`MetricaEventReporter.reportError` reports one), as the metrics event [name] with its
 * [params], and as the metrics service's RTM error of [message] with the environment it is given (the
 * host's package among it). Nothing makes one yet.
 */
internal open class ErrorEvent(private val name: String, private val message: String, private val params: Map<String, String>) {
    fun pair(): Pair<String, Map<String, String>> = name to params

    fun buildRtmError(context: Context, environment: Map<String, String>): RtmErrorEvent =
        RtmErrorEvent(message, environment + ("package" to context.packageName))
}

/** An [ErrorEvent] of an exception that no code caught, which is reported as such too. */
internal open class UnhandledErrorEvent(name: String, val throwable: Throwable?, params: Map<String, String>) :
    ErrorEvent(name, throwable?.toString() ?: name, params)
