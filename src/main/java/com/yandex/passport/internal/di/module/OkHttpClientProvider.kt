/*
 * Supplies a BackendParser for kind 0, or a configured OkHttpClient for any other kind, from three
 * injected providers. The client starts from the builder exposed by PassportProperties2. It gets a
 * trust manager and socket factory from SslFactories when the CUSTOM_TRUST_MANAGER flag is on,
 * then 30-second timeouts, and is then built.
 */
package com.yandex.passport.internal.di.module

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.properties.PassportProperties2
import com.yandex.passport.internal.report.reporters.PlaceReporter
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLSocketFactory
import okhttp3.OkHttpClient
import okhttp3.OkHttpClient.Builder as x_2
import ssl.SslFactories
import javax.net.ssl.X509TrustManager as AppTrustManager
import dagger.internal.Provider

class OkHttpClientProvider(
    val module: ProvidersModule,
    val primaryProvider: Provider<*>,
    val secondaryProvider: Provider<*>,
    val tertiaryProvider: Provider<*>,
    val kind: Int
) : Provider<Any?> {

    override fun get(): Any? = when (kind) {
        0 -> BackendParser(
            primaryProvider.get() as AnalyticsTrackerWrapper,
            secondaryProvider.get() as Clock,
            tertiaryProvider.get() as PlaceReporter
        )
        else -> {
            val properties = primaryProvider.get() as PassportProperties2
            val applicationContext = secondaryProvider.get() as Context
            val flagRepository = tertiaryProvider.get() as FlagRepository
            // The flag value is cast to Boolean, so a null or non-Boolean value throws here
            // instead of being treated as off.
            val useCustomTrustManager = flagRepository.get(Flags.CUSTOM_TRUST_MANAGER) as Boolean
            val builder: x_2 = properties.okHttpClientBuilder
            if (useCustomTrustManager) {
                // The socket factory is created from this same trust manager, and both are passed
                // together, so the TLS layer and certificate checking rely on one trust source.
                val trustManager: AppTrustManager = SslFactories.createTrustManager(applicationContext)
                val factory: SSLSocketFactory = SslFactories.createSocketFactory(trustManager)
                // OkHttp's builder drops its cached routes when the TLS setup changes, and takes the
                // trust manager's certificate chain cleaner.
                builder.sslSocketFactory(factory, trustManager)
            }
            // Timeouts are set after the TLS step, so they apply whether or not the flag is on.
            // Connect, read and write are each 30 seconds, which is 30 000 ms.
            val unit = TimeUnit.SECONDS
            builder.connectTimeout(30L, unit)
            builder.readTimeout(30L, unit)
            builder.writeTimeout(30L, unit)
            builder.build()
        }
    }
}
