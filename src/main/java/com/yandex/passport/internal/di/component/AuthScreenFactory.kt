/*
 * Builds the process's shared network pieces and hands them to the component's getters, which
 * cache one factory per component. The plain fields are built when that factory is first made. The
 * client chooser and the account synchronizer are lazy and built once on first read.
 * personProfileHelper and suggestedLanguageUseCase make a new object on each call over those
 * shared pieces. Every request resolves its base url through the one UrlDispatcher map, so the
 * backend address property is read only once, when the factory is constructed.
 */
package com.yandex.passport.internal.di.component

import android.content.Context
import com.yandex.passport.common.Clock
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchersImpl
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.mapper.UserInfoMapper
import com.yandex.passport.data.network.ApiRequest2
import com.yandex.passport.data.network.GetUserInfoRequestFactory
import com.yandex.passport.data.network.SuggestedLanguageRequest
import com.yandex.passport.data.network.SuggestedLanguageRequestFactory
import com.yandex.passport.data.network.TokenRequestParams
import com.yandex.passport.data.network.UserInfoResponse
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.core.accounts.AccountSynchronizer
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.helper.LocaleHelper
import com.yandex.passport.internal.helper.PersonProfileHelper
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.client.ClientChooser
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.reporters.CounterFlagReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.usecase.GetAllUserInfoUseCase
import com.yandex.passport.internal.usecase.SuggestedLanguageUseCase
import kotlinx.serialization.json.Json
import com.yandex.passport.internal.UiLanguageProvider as LibraryLanguageProvider

/**
 * The process's network wiring, one for the process component: the OkHttp use case, the backend
 * reporter, the backend urls of the setting [BouncerComponent.BACKEND_URL], the common query, the
 * library's language, the account synchronizer and the client chooser. [createPerformerSet] and the
 * login controller build on it, and it makes the auth screens' dependencies
 * (`ui/authsdk/AuthSdkDependenciesProvider`).
 */
internal class AuthScreenFactory(private val component: DaggerPassportProcessGlobalComponent) {
    private val context: Context = component.applicationContext
    /**
     * One dispatcher set for the OkHttp use case and for every request and use case built here.
     */
    val dispatchers = CoroutineDispatchersImpl()
    /**
     * Backend errors are reported through the process's event reporter, wrapped with the process's
     * flags.
     */
    val backendReporter = BackendReporter(SocialFlagReporter(component.eventReporter, FeatureFlags(component.flagRepository)))
    /**
     * Calls run on the IO dispatcher; the HTTP client comes from createHttpClient over the
     * component.
     */
    val okHttp = OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, createHttpClient(component)))
    /**
     * With the property set, each Environment value maps to that one url. For example, every
     * environment then resolves to the same address. With the property unset, the map stays empty
     * and no environment has a url.
     */
    val urlDispatcher = UrlDispatcher(HashMap<Environment, String>().also { urls ->
        System.getProperty(BouncerComponent.BACKEND_URL)?.let { url -> Environment.values().forEach { urls[it] = url } }
    })
    /**
     * Base urls are read through this chain, so every request built from baseUrls sees the map
     * above.
     */
    val backendUrls = BaseBackendUrlDispatcher(urlDispatcher)
    val baseUrls = BaseUrlProvider(backendUrls)
    /**
     * The common query parameters are derived from the application's details over its context.
     */
    val query = CommonBackendQuery(ApplicationDetailsProvider(context))
    /**
     * The UI language comes from the context and a LocaleHelper over the host properties; the
     * synchronizer and the language use case read it.
     */
    val language = LibraryLanguageProvider(context, LocaleHelper(component.properties))

    /**
     * Kotlin's default lazy is synchronized, so concurrent first readers still get a single
     * chooser, which the component's getClientChooser and login controller share.
     */
    val clientChooser: ClientChooser by lazy { createClientChooser(component, backendUrls, language, backendReporter) }

    /**
     * Built once and then shared by every personProfileHelper call. It reads user info through a
     * request over the same okHttp, reporter and url chain. It writes through the component's
     * database helper and a member account repository.
     */
    val synchronizer: AccountSynchronizer by lazy {
        AccountSynchronizer(
            0L, AccountsUpdater(component.androidAccountManagerHelper), Clock(),
            GetAllUserInfoUseCase(dispatchers, ApiRequest2<TokenRequestParams, UserInfoResponse>(dispatchers, okHttp, backendReporter, com.bumptech.glide.c_2(7), GetUserInfoRequestFactory(baseUrls, query))),
            component.databaseHelper, component.memberAccountRepository, language, UserInfoMapper(Json.Default),
        )
    }

    /**
     * A new helper on each call; the first call also builds the lazy synchronizer and client
     * chooser, and later calls reuse them.
     */
    fun personProfileHelper() = PersonProfileHelper(
        component.preferenceStorage, component.eventReporter, component.accountsRetriever, synchronizer, clientChooser,
    )

    /**
     * A new use case on each call, with its own request object sharing the dispatchers, okHttp,
     * reporter and url chain.
     */
    fun suggestedLanguageUseCase() = SuggestedLanguageUseCase(
        dispatchers, language,
        SuggestedLanguageRequest(dispatchers, okHttp, backendReporter, SuggestedLanguageRequestFactory(baseUrls, query)),
        CounterFlagReporter(component.eventReporter, FeatureFlags(component.flagRepository)), EnvironmentDataMapper(),
    )
}
