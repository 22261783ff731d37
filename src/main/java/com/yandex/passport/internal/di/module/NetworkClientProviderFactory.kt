/*
 * Supplies a new ApiClient on each get(), aimed at the environment chosen by the id given at
 * construction. All injected providers are read first. Then the id is mapped to an Environment.
 * That one environment value is used twice: to look up credentials from the master credentials
 * provider and as the client's own environment, so the two always match. Every slot has a single
 * typed role, so unlike the sibling factories no casts are needed.
 */
package com.yandex.passport.internal.di.module

import com.yandex.passport.common.analytics.AnalyticsHelper
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.ui.lang.UiLanguageProvider
import com.yandex.passport.internal.common.LocaleDomainMapper
import com.yandex.passport.internal.config.ConfigStorage
import com.yandex.passport.internal.credentials.MasterCredentialsProvider
import com.yandex.passport.internal.network.BaseUrlDispatcher
import com.yandex.passport.internal.network.client.ApiClient
import dagger.internal.Provider

/**
 * Builds an [ApiClient] for the environment chosen by [id]:
 * 0 is RC, 1 team production, 2 team testing, anything else testing.
 */
internal class NetworkClientProviderFactory(
    @JvmField val module: ProvidersModule,
    @JvmField val languageProvider: Provider<UiLanguageProvider>,
    @JvmField val analyticsHelperProvider: Provider<AnalyticsHelper>,
    @JvmField val tldResolverProvider: Provider<LocaleDomainMapper>,
    @JvmField val baseUrlDispatcherProvider: Provider<BaseUrlDispatcher>,
    @JvmField val applicationDetailsProvider: Provider<ApplicationDetailsProvider>,
    @JvmField val masterCredentialsProvider: Provider<MasterCredentialsProvider>,
    @JvmField val configStorageProvider: Provider<ConfigStorage>,
    @JvmField val id: Int
) : Provider<Any> {

    /**
     * Every provider is requested before the id is examined, so each call touches all of them
     * whatever the target environment.
     */
    override fun get(): Any {
        val language = languageProvider.get()
        val analyticsHelper = analyticsHelperProvider.get()
        val tldResolver = tldResolverProvider.get()
        val baseUrlDispatcher = baseUrlDispatcherProvider.get()
        val applicationDetails = applicationDetailsProvider.get()
        val masterCredentials = masterCredentialsProvider.get()
        // Requested as well, although the client does not take it.
        configStorageProvider.get()
        // The mapping is evaluated on each call, but id is a val, so a given factory instance
        // always yields the same environment.
        val environment = when (id) {
            0 -> Environment.RC
            1 -> Environment.TEAM_PRODUCTION
            2 -> Environment.TEAM_TESTING
            else -> Environment.TESTING
        }
        // For id 1, credentials are fetched for TEAM_PRODUCTION and the client is also built for
        // TEAM_PRODUCTION. ApiClient takes credentials and environment first, so the values read
        // above are passed in a different order from the one they were read in.
        return ApiClient(
            masterCredentials.getCredentials(environment),
            environment,
            baseUrlDispatcher,
            language,
            analyticsHelper,
            tldResolver,
            applicationDetails
        )
    }
}
