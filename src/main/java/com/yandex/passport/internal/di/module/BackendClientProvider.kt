/*
 * Builds a new BackendClient for one backend environment on each get() call, with the environment
 * picked by the integer kind fixed at construction. All eight dependency providers are resolved
 * first. The when on kind then chooses an Environment and passes that same value to both
 * BackendUrlProvider and credentials.forEnvironment, so the URL provider and the credentials
 * always match. The branches differ only in that Environment.
 */
package com.yandex.passport.internal.di.module

import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.ContextUtils
import com.yandex.passport.internal.network.BackendParser
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.client.BackendClient
import app.rx.BackendUrlProvider
import okhttp3.OkHttpClient
import dagger.internal.Provider

/**
 * Each Provider<*> argument must yield the type that get() casts it to. A mismatch is not caught
 * at construction and only shows up as a ClassCastException when get() runs.
 */
class BackendClientProvider(
    val module: ProvidersModule,
    val clientProvider: Provider<*>,
    val dispatcherProvider: Provider<*>,
    val parserProvider: Provider<*>,
    val reporterProvider: Provider<*>,
    val analyticsProvider: Provider<*>,
    val contextProvider: Provider<*>,
    val detailsProvider: Provider<*>,
    val credentialsProvider: Provider<*>,
    val kind: Int
) : Provider<Any?> {

    override fun get(): Any? {
        // All eight get() calls run on every invocation before kind is examined, so every
        // dependency is resolved whichever branch is taken.
        val client = clientProvider.get() as OkHttpClient
        val dispatcher = dispatcherProvider.get() as BaseUrlDispatcher
        val parser = parserProvider.get() as BackendParser
        val reporter = reporterProvider.get() as BackendReporter
        val analytics = analyticsProvider.get() as AnalyticsHelper
        val context = contextProvider.get() as ContextUtils
        val details = detailsProvider.get() as ApplicationDetailsProvider
        val credentials = credentialsProvider.get() as MasterCredentialsProvider
        // Mapping of kind: 0 is PRODUCTION, 1 is RC, 2 is TEAM_PRODUCTION and 3 is TEAM_TESTING.
        // Any other value, including -1 or 7, falls into the else branch and gets TESTING.
        return when (kind) {
            0 -> {
                val env = Environment.PRODUCTION
                // Nothing is cached here, so two calls with the same kind produce two separate
                // BackendClient objects.
                BackendClient(
                    client,
                    BackendUrlProvider(21, env, dispatcher, false),
                    credentials.forEnvironment(env),
                    parser,
                    reporter,
                    analytics,
                    context,
                    details
                )
            }
            1 -> {
                val env = Environment.RC
                BackendClient(
                    client,
                    BackendUrlProvider(21, env, dispatcher, false),
                    credentials.forEnvironment(env),
                    parser,
                    reporter,
                    analytics,
                    context,
                    details
                )
            }
            2 -> {
                val env = Environment.TEAM_PRODUCTION
                BackendClient(
                    client,
                    BackendUrlProvider(21, env, dispatcher, false),
                    credentials.forEnvironment(env),
                    parser,
                    reporter,
                    analytics,
                    context,
                    details
                )
            }
            3 -> {
                val env = Environment.TEAM_TESTING
                BackendClient(
                    client,
                    BackendUrlProvider(21, env, dispatcher, false),
                    credentials.forEnvironment(env),
                    parser,
                    reporter,
                    analytics,
                    context,
                    details
                )
            }
            else -> {
                val env = Environment.TESTING
                BackendClient(
                    client,
                    BackendUrlProvider(21, env, dispatcher, false),
                    credentials.forEnvironment(env),
                    parser,
                    reporter,
                    analytics,
                    context,
                    details
                )
            }
        }
    }
}
