package com.yandex.passport.internal.ui.challenge.logout

import android.accounts.AccountManager
import android.app.Application
import android.content.Context
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.internal.analytics.AnalyticsTrackerWrapper
import com.yandex.passport.internal.core.accounts.AccountRemover
import com.yandex.passport.internal.core.accounts.AccountsUpdater
import com.yandex.passport.internal.core.accounts.AndroidAccountManagerHelper
import com.yandex.passport.internal.core.accounts.DelayedAccountProvider
import com.yandex.passport.internal.core.accounts.ImmediateAccountsRetriever
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor
import com.yandex.passport.internal.database.DatabaseHelper
import com.yandex.passport.internal.features.FeatureFlags
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.helper.BootstrapHelper
import com.yandex.passport.internal.network.mappers.AccountMapper
import com.yandex.passport.internal.report.AppMetricaReporter
import com.yandex.passport.internal.report.EventReporter
import com.yandex.passport.internal.report.reporters.AccountReporter
import com.yandex.passport.internal.report.reporters.EncryptReporter
import com.yandex.passport.internal.report.reporters.FeatureGatedReporter
import com.yandex.passport.internal.ui.challenge.ChallengeData
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeModel
import com.yandex.passport.internal.ui.challenge.ChallengeReporter
import com.yandex.passport.internal.usecase.CookieCipher
import com.yandex.passport.internal.usecase.MasterKeyProvider
import com.yandex.passport.internal.usecase.SecretEncryptor
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase
import com.yandex.passport.common.coroutine.CoroutineScopesImpl
import com.yandex.passport.common.permission.PermissionChecker
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.push.ChooserWrapperLambda
import com.yandex.passport.internal.push.PushSubscriber
import com.yandex.passport.internal.push.PushSubscriptionStarter
import com.yandex.passport.internal.push.PushVersionMigration
import com.yandex.passport.internal.push.SubscriptionEnqueuePerformer
import com.yandex.passport.internal.storage.PreferenceStorage
import com.yandex.passport.internal.usecase.LogoutUserUseCase
import com.yandex.passport.internal.usecase.ResetMigrationFlagsUseCase
import io.appmetrica.analytics.IReporterYandex
import javax.inject.Provider
import com.yandex.passport.internal.analytics.EventReporter as AnalyticsEventReporter

/**
 * Written (in no file; the process component's `createLogoutComponent` and the logout view model
 * name its builder): the logout screen's graph, made as Dagger's subcomponent would make it from
 * the library's process ([context], its [reporter]): the stored accounts, the account remover and
 * the client tokens. Its session is the logout model ([IntentHandler]) for the account in the
 * challenge data, logged out the way the behaviour says.
 */
internal class ChallengeLogoutComponentImpl(
    private val context: Context,
    private val reporter: IReporterYandex,
) : ChallengeLogoutComponentBuilder, ChallengeLogoutComponent {

    private var behaviour = LogoutBehaviour.DROP_CLIENT_TOKEN
    private var challengeData: ChallengeData? = null
    private var viewModel: LogoutChallengeViewModel? = null

    override fun behaviour(logoutBehaviour: LogoutBehaviour) = apply { behaviour = logoutBehaviour }

    override fun challengeData(challengeData: ChallengeData) = apply { this.challengeData = challengeData }

    override fun viewModel(logoutChallengeViewModel: LogoutChallengeViewModel) = apply { viewModel = logoutChallengeViewModel }

    override fun build(): ChallengeLogoutComponent = this

    override fun getSessionProvider(): Provider<ChallengeModel> = Provider {
        val flags = FlagRepository()
        val eventReporter = EventReporter(AppMetricaReporter(context.applicationContext as Application, reporter))
        val analytics = AnalyticsEventReporter(AnalyticsTrackerWrapper(reporter))
        val keys = MasterKeyProvider(FeatureGatedReporter(eventReporter, FeatureFlags(flags)))
        val mapper = AccountMapper()
        val database = DatabaseHelper(
            context,
            SecretEncryptor(flags, EncryptReporter(eventReporter), keys),
            CookieCipher(keys),
            mapper,
            flags
        )
        val accountManager = AndroidAccountManagerHelper(AccountManager.get(context))
        val retriever = ImmediateAccountsRetriever(accountManager, DelayedAccountProvider(database, mapper), database, mapper)
        val remover = AccountRemover(AccountsUpdater(accountManager), MemberAccountRepository(AccountReporter(eventReporter)), retriever, flags)
        val dispatchers = CoroutineDispatchers()
        val accounts = SynchronizedAccountProvider(retriever, BootstrapHelper(database))
        val preferences = PreferenceStorage(context)
        val pushStarter = PushSubscriptionStarter(
            context, PassportDi.getPassportProcessGlobalComponent().properties, PermissionChecker(context), flags,
            SubscriptionEnqueuePerformer(
                context, CoroutineScopesImpl(dispatchers), dispatchers,
                PushVersionMigration(dispatchers, preferences) { ChooserWrapperLambda(PushSubscriber(preferences)) }
            )
        )
        IntentHandler(
            challengeData!!,
            viewModel!!,
            ChallengeHelper(ChallengeReporter(eventReporter)),
            behaviour,
            accounts,
            DeleteAccountUseCase(CoroutineDispatchers(), remover, analytics, database),
            LogoutUserUseCase(
                dispatchers, accounts, ClientTokenDroppingInteractor(database, analytics), CurrentAccountStorage(preferences),
                analytics, ResetMigrationFlagsUseCase(dispatchers, preferences), MemberAccountRepository(AccountReporter(eventReporter)),
                flags, PushSubscriber(preferences), pushStarter,
            ),
        )
    }
}
