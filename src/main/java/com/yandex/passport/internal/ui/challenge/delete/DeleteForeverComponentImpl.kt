package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.BaseOkHttpUseCase
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.DisablePhonishRequest
import com.yandex.passport.data.network.DisablePhonishRequestFactory
import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.network.BackendReporter
import com.yandex.passport.internal.network.BaseBackendUrlDispatcher
import com.yandex.passport.internal.network.UrlDispatcher
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.report.reporters.SocialFlagReporter
import com.yandex.passport.internal.ui.bouncer.BouncerComponent
import com.yandex.passport.internal.ui.challenge.ChallengeData
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeReporter
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase
import com.yandex.passport.internal.usecase.ui.DisablePhonishUseCase
import okhttp3.OkHttpClient
import javax.inject.Provider

/**
 * The delete screen's graph, made as Dagger's subcomponent would make it from the library's process
 * component ([process]: the stored accounts, the database, the account remover, the current account).
 * The delete screen's view model names its builder through the process component's
 * `createDeleteForever`. Its session is the delete model ([DeleteChallengeViewModel])
 * for the account in the challenge data. The phonish account's disabling request goes to the
 * backend's address of the setting [BouncerComponent.BACKEND_URL].
 */
internal class DeleteForeverComponentImpl(
    private val process: PassportProcessGlobalComponent,
) : DeleteForeverComponentBuilder, DeleteForeverSessionComponent {

    private var challengeData: ChallengeData? = null
    private var isChallengeNeeded = true
    private var viewModel: DeleteForeverViewModel? = null

    override fun viewModel(viewModel: DeleteForeverViewModel) = apply { this.viewModel = viewModel }

    override fun isChallengeNeeded(isChallengeNeeded: Boolean) = apply { this.isChallengeNeeded = isChallengeNeeded }

    override fun challengeData(challengeData: ChallengeData) = apply { this.challengeData = challengeData }

    override fun build(): DeleteForeverSessionComponent = this

    override fun getSessionProvider(): Provider<Any> = Provider {
        val dispatchers = CoroutineDispatchers()
        val eventReporter = process.eventReporter
        DeleteChallengeViewModel(
            challengeData!!,
            viewModel!!,
            ChallengeHelper(ChallengeReporter(eventReporter)),
            isChallengeNeeded,
            process.accountsRetriever,
            disablePhonishUseCase(process, dispatchers),
            DeleteAccountUseCase(dispatchers, process.accountRemover, process.analyticsReporter, process.databaseHelper),
            process.currentAccountStorage,
            process.flagRepository,
        )
    }
}

/**
 * The phonish account's disabling use case over the library's process component, its request going
 * to the backend's address of the setting [BouncerComponent.BACKEND_URL] (the delete screens' graphs).
 */
internal fun disablePhonishUseCase(process: PassportProcessGlobalComponent, dispatchers: CoroutineDispatchers): DisablePhonishUseCase {
    val url = System.getProperty(BouncerComponent.BACKEND_URL)
    val urls = BaseBackendUrlDispatcher(UrlDispatcher(if (url == null) emptyMap() else Environment.entries.associateWith { url }))
    val disablePhonish = DisablePhonishRequest(
        dispatchers,
        OkHttpRequestUseCase(dispatchers.io, BaseOkHttpUseCase(dispatchers, OkHttpClient())),
        BackendReporter(SocialFlagReporter(process.eventReporter, FeatureFlags(process.flagRepository))),
        DisablePhonishRequestFactory(BaseUrlProvider(urls), CommonBackendQuery(ApplicationDetailsProvider(process.applicationContext))),
        object : NetworkMarker {},
    )
    return DisablePhonishUseCase(dispatchers, disablePhonish, EnvironmentDataMapper())
}
