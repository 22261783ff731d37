package com.yandex.passport.internal.ui.bouncer

import android.app.Application
import com.bumptech.glide.c_2
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.ClientOrMasterTokenRequest
import com.yandex.passport.data.network.ClientOrMasterTokenRequestFactory
import com.yandex.passport.data.network.ClientTokenResult
import com.yandex.passport.data.network.ErrorResponse
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.account.CurrentAccountManager
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.database.ClientTokenDao
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.network.AccountSourceStore
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.push.PushSubscriber
import com.yandex.passport.internal.report.reporters.PlaceReporter
import com.yandex.passport.internal.report.reporters.ScreenFlagReporter
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.storage.datastore.DataStoreManager
import com.yandex.passport.internal.ui.bouncer.model.middleware.AccountLookupMiddleware
import com.yandex.passport.internal.ui.bouncer.model.middleware.GetClientTokenMiddleware
import com.yandex.passport.internal.usecase.GetClientTokenUseCase
import okhttp3.OkHttpClient
import response.RemoteCommandService

/**
 * Written (in no file; the bouncer's screens name it): the bouncer's graph, made as Dagger's
 * component would make it from the library's process component ([PassportDi], which hands on the
 * database, accounts, reporter and push subscription): the stored accounts, the current one, and the client token's use case
 * with the backend's token request.
 *
 * The backend's address is a setting: the system property [BACKEND_URL] (one address for every
 * environment). The library's own addresses are in no file; with none set, a request fails as one
 * to an environment without a backend.
 */
internal class BouncerComponent(application: Application) {

    private val global = PassportDi.getPassportProcessGlobalComponent()
    private val flags = global.flagRepository
    private val featureFlags = FeatureFlags(flags)
    private val accountManager = global.androidAccountManagerHelper
    private val eventReporter = global.eventReporter
    private val details = ApplicationDetailsProvider(application)

    private val dispatchers = CoroutineDispatchers()
    private val database = global.databaseHelper

    private val accounts: SynchronizedAccountProvider = global.accountsRetriever

    private val clientTokenRequest: ClientOrMasterTokenRequest = run {
        val url = System.getProperty(BACKEND_URL)
        val urls = BaseBackendUrlDispatcher(UrlDispatcher(if (url == null) emptyMap() else Environment.entries.associateWith { url }))
        ClientOrMasterTokenRequest(
            dispatchers,
            OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
            BackendReporter(SocialFlagReporter(eventReporter, featureFlags)),
            RemoteCommandService(ClientTokenResult.serializer(), ErrorResponse.serializer()),
            c_2(7),
            ClientOrMasterTokenRequestFactory(BaseUrlProvider(urls), CommonBackendQuery(details)),
            AccountSourceStore(DataStoreManager(P1.d_2()), details, ScreenFlagReporter(eventReporter, featureFlags))
        )
    }

    private val preferences = global.preferenceStorage

    private val currentAccountManager = CurrentAccountManager(
        global.currentAccountStorage,
        accountManager
    )

    val accountLookup = AccountLookupMiddleware(accounts, currentAccountManager)

    private val pushSubscriptionStarter = global.pushSubscriptionStarter

    val getClientToken = GetClientTokenMiddleware(
        GetClientTokenUseCase(
            dispatchers, global.properties, ClientTokenDao(database), AccountsUpdater(accountManager), clientTokenRequest,
            database, pushSubscriptionStarter, PlaceReporter(eventReporter, featureFlags), PushSubscriber(preferences),
            EnvironmentDataMapper()
        )
    )

    companion object {
        /** The setting that points the library at its backend: the backend's base url. */
        const val BACKEND_URL = "passport.backend.url"
    }
}
