/*
 * Resolves the uid against one account list read at the start. It then logs out either that
 * account alone or, when the member-logout flag is on and the account has a master uid, every
 * resolvable member of that master plus the account itself, each exactly once. Afterwards it
 * resets migration flags over the list and reports the logout.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.analytics.EventReporter
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.core.tokens.ClientTokenDroppingInteractor
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags
import com.yandex.passport.internal.push.PushSubscriber
import com.yandex.passport.internal.push.PushSubscriptionStarter
import kotlinx.coroutines.TimeoutCancellationException
import java.util.concurrent.CancellationException

/**
 * Logs out the account with the given uid and, when enabled, its member accounts:
 * drops their client tokens and push subscriptions and clears them as current account.
 */
internal class LogoutUserUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val clientTokenDroppingInteractor: ClientTokenDroppingInteractor,
    private val currentAccountStorage: CurrentAccountStorage,
    private val eventReporter: EventReporter,
    private val disableAutoLoginUseCase: ResetMigrationFlagsUseCase,
    private val memberAccountRepository: MemberAccountRepository,
    private val flagRepository: FlagRepository,
    private val pushSubscriber: PushSubscriber,
    private val pushSubscriptionScheduler: PushSubscriptionStarter,
) : UseCase<Uid, Unit>(coroutineDispatchers.io) {
    /**
     * Timeouts are caught before the broader CancellationException because they are a subtype of
     * it. A timeout becomes a failed Result, while any other cancellation is rethrown so the
     * coroutine stays cancelled. Every other error is also returned as a failure.
     */
    override suspend fun execute(parameters: Uid): Result<Unit> = try {
        val accounts = accountsRetriever.getAccount()
        val account = accounts.findByUid(parameters)
        val masterAccountUid = account?.masterUid

        if (account != null && masterAccountUid != null && flagRepository[Flags.LOGOUT_MEMBERS]) {
            // Member uids not found in the account list are dropped by mapNotNull, so only known
            // accounts are logged out.
            val logoutIds = memberAccountRepository.getMemberAccounts(masterAccountUid, accounts)
                .mapNotNull { accounts.findByUid(it.uid) }

            // Example: account 5 has master 1. If the members resolve to 2 and 5, both are logged
            // out in the loop and this flag skips a second call. If they resolve to 2 only, 2 is
            // logged out here, then 5 below.
            var accountLoggedOut = false
            for (id in logoutIds) {
                logoutAccount(id)
                if (id.uid == account.uid) {
                    accountLoggedOut = true
                }
            }
            if (!accountLoggedOut) {
                logoutAccount(account)
            }
        } else if (account != null) {
            logoutAccount(account)
        }

        // Runs on the account list read at the start, whether or not any account matched the uid.
        disableAutoLoginUseCase(accounts.getAllAccountInfos())
        eventReporter.reportLogout(null)
        Result.success(Unit)
    } catch (e: TimeoutCancellationException) {
        Result.failure(e)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

    /** The logout under the name the challenge's logout performer and the frame (`ResolveContinuation2`) call it by. */
    @JvmName("logoutUser")
    suspend fun logoutUser(uid: Uid): Result<Unit> = execute(uid)

    private fun logoutAccount(account: PassportAccount) {
        val accountUid = account.uid
        clientTokenDroppingInteractor.dropClientTokens(account)
        pushSubscriber.unsubscribe(accountUid, false)
        pushSubscriptionScheduler.cancel(accountUid)
        currentAccountStorage.clear(accountUid)
    }
}
