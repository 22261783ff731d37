package com.yandex.passport.common.analytics

import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.coroutine.CoroutineScopes
import io.appmetrica.analytics.AppMetricaYandex
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The analytics SDK's tracker of the library's process, on the library's scopes and dispatchers
 * (`di/module/ServicesProviderFactory` id 0); the analytics helper takes it as its identifiers'
 * provider (id 1); the push service waits on it for the device id.
 */
class AnalyticsTracker(
    val context: Context,
    val coroutineScopes: CoroutineScopes,
    val coroutineDispatchers: CoroutineDispatchers,
) {
    /** The SDK's identifiers as they come within [timeoutMillis]; none when they don't. */
    suspend fun awaitResult(timeoutMillis: Long) = Identifiers(
        withTimeoutOrNull(timeoutMillis) { withContext(coroutineDispatchers.io) { AppMetricaYandex.getDeviceId(context) } }
    )

    class Identifiers(val deviceId: String?)
}
