package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.push.PushSubscriber
import com.yandex.passport.internal.ui.challenge.ChallengeData
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeModel
import com.yandex.passport.internal.ui.challenge.ChallengeReporter
import com.yandex.passport.internal.usecase.LogoutUserUseCase
import com.yandex.passport.internal.usecase.ResetMigrationFlagsUseCase
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase
import javax.inject.Provider

/**
 * The logout screen's graph, made as Dagger's subcomponent would make it from the library's process component
 * ([process]), which hands on the stored accounts, the database, the account remover and the push subscription (the
 * process component's `createLogoutComponent` and the logout view model name its builder). Its session is the logout
 * model ([IntentHandler]) for the account in the
 * challenge data, logged out the way the behaviour says.
 */
internal class ChallengeLogoutComponentImpl(
    private val process: PassportProcessGlobalComponent,
) : ChallengeLogoutComponentBuilder, ChallengeLogoutComponent {

    private var behaviour = LogoutBehaviour.DROP_CLIENT_TOKEN
    private var challengeData: ChallengeData? = null
    private var viewModel: LogoutChallengeViewModel? = null

    override fun behaviour(logoutBehaviour: LogoutBehaviour) = apply { behaviour = logoutBehaviour }

    override fun challengeData(challengeData: ChallengeData) = apply { this.challengeData = challengeData }

    override fun viewModel(logoutChallengeViewModel: LogoutChallengeViewModel) = apply { viewModel = logoutChallengeViewModel }

    override fun build(): ChallengeLogoutComponent = this

    override fun getSessionProvider(): Provider<ChallengeModel> = Provider {
        val analytics = process.analyticsReporter
        val database = process.databaseHelper
        val dispatchers = CoroutineDispatchers()
        val accounts = process.accountsRetriever
        val preferences = process.preferenceStorage
        IntentHandler(
            challengeData!!,
            viewModel!!,
            ChallengeHelper(ChallengeReporter(process.eventReporter)),
            behaviour,
            accounts,
            DeleteAccountUseCase(dispatchers, process.accountRemover, analytics, database),
            LogoutUserUseCase(
                dispatchers, accounts, ClientTokenDroppingInteractor(database, analytics), process.currentAccountStorage,
                analytics, ResetMigrationFlagsUseCase(dispatchers, preferences), process.memberAccountRepository,
                process.flagRepository, PushSubscriber(preferences), process.pushSubscriptionStarter,
            ),
        )
    }
}
