/*
 * Handles the Init wish for the logout bottom sheet. It reads an account snapshot, finds the
 * account for uid and, when the flag allows, gathers the member accounts that share its master. It
 * then either sends a DropClientToken event or emits SetBottomSheetParameters. Failures are passed
 * on as a SetError change through onError.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.core.Environment
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.mvi.Actor
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags

internal class LogoutBottomSheetActor(
    val accountsRetriever: SynchronizedAccountProvider,
    val flagRepository: FlagRepository,
    val memberAccountRepository: MemberAccountRepository,
    val uid: Uid,
    val isRelogin: Boolean,
    val notCancelable: Boolean,
) : Actor<BottomSheetCallback, LogoutBottomSheetContract, EventReporter>() {

    override suspend fun act(wish: BottomSheetCallback) {
        when (wish) {
            BottomSheetCallback.Init -> {
                val snapshot = accountsRetriever.getAccount()
                // An unknown uid throws AccountNotFoundException before anything is sent or
                // emitted.
                val account = snapshot.findByUidObject(uid) ?: throw AccountNotFoundException(uid)
                // Every uid in this same snapshot, used below to drop member accounts that the
                // snapshot does not contain.
                val uids = snapshot.getAllAccountInfos().map { it.uid }

                // With MEMBER_ACCOUNTS_ENABLED off, masterUid is null, so the member list stays
                // empty even for an account that has a master.
                val masterUid = if (flagRepository.get(Flags.MEMBER_ACCOUNTS_ENABLED)) {
                    account.masterUid
                } else {
                    null
                }

                val accounts = if (masterUid != null) {
                    memberAccountRepository.getMemberAccounts(masterUid, snapshot).filter { it.uid in uids }
                } else {
                    emptyList()
                }

                val environment = account.uid.environment
                // Lite accounts, primary alias type 7, and both team environments never get the
                // add-account redirect.
                val redirectAddAccount = !account.isLite && account.accountInfo.primaryAliasType != 7 &&
                    environment != Environment.TEAM_PRODUCTION &&
                    environment != Environment.TEAM_TESTING

                // Example: isRelogin false and a lite account give redirectAddAccount false, so
                // only DropClientToken is sent and no sheet parameters are emitted. With isRelogin
                // true the parameters are emitted even without the redirect.
                if (!isRelogin && !redirectAddAccount) {
                    send(EventReporter.DropClientToken)
                } else {
                    // The parameters carry account.masterUid directly, so the flag check above
                    // does not affect it; only the member list depends on the flag.
                    val cancelable = !notCancelable
                    emit(
                        SetBottomSheetParameters(
                            LogoutBottomSheetParameters(
                                uid,
                                account.masterUid,
                                cancelable,
                                redirectAddAccount,
                                isRelogin,
                                accounts,
                            )
                        )
                    )
                }
            }
        }
    }

    override fun onError(error: Throwable) {
        emit(SetError(error))
    }
}
