/*
 * Removes an account chosen by spec, resolving it against the accounts currently present and
 * passing each removal to AccountsUpdater with the same options from the params. When the account
 * has a master uid and the REMOVE_MEMBER_ACCOUNTS flag is on, it first removes each listed member
 * account that is still present, then removes the account itself unless it was among those
 * members.
 */
package com.yandex.passport.internal.core.accounts

import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.flags.Flags

internal class AccountRemover(
    private val accountsUpdater: AccountsUpdater,
    private val memberAccountRepository: MemberAccountRepository,
    private val immediateAccountsRetriever: ImmediateAccountsRetriever,
    private val flagRepository: FlagRepository
) {

    fun removeAccount(params: AccountRemovalParams){
        val currentAccounts = immediateAccountsRetriever.retrieveCurrentAccounts()
        val accountSpec = params.accountSpec
        val passportAccount = when (accountSpec) {
           is AccountItemLayoutUtils -> accountSpec.account
           is LoginAccountSpec -> {
               // A login spec whose uid is not among the current accounts ends the call with
               // nothing removed.
               currentAccounts.findByUidObject(accountSpec.uid) ?: return
           }
        }

        val passportUid = passportAccount.masterUid
        val shouldRestoreMetaLoginInOthers = params.ssoAnnouncingRequired
        val shouldTokenRevokeForCachedAccount = params.shouldRevokeToken
        val revokeMetaToken = params.revokePlace

        // Without a master uid, or with the flag off, only the account itself is removed.
        if (passportUid == null || flagRepository[Flags.REMOVE_MEMBER_ACCOUNTS].not()) {
            accountsUpdater.removeAccount(
                accountToRemove = passportAccount,
                shouldRestoreMetaLoginInOthers = shouldRestoreMetaLoginInOthers,
                revokeMetaToken = revokeMetaToken,
                shouldTokenRevokeForCachedAccount = shouldTokenRevokeForCachedAccount,
                isRemoveAccountExplicitly = params.isRemoveAccountExplicitly
            )
            return
        }

        // Remove every member account first; the account itself only if it was not among them
        val stash = memberAccountRepository.getMemberAccounts(masterUid = passportUid, currentAccounts)
        // Members no longer among the current accounts are dropped, so stale repository entries
        // cause no removal call.
        val sortedMembersByExtAuth = stash.mapNotNull { currentAccounts.findByUidObject(it.uid) }

        // Set when the account itself turns up as a member, so it is not removed twice; for
        // members with uids A and B where the account is B, it ends true and the final removal is
        // skipped.
        var removed = false
        for (passportAccountEntity in sortedMembersByExtAuth) {
            accountsUpdater.removeAccount(
                accountToRemove = passportAccountEntity,
                shouldRestoreMetaLoginInOthers = shouldRestoreMetaLoginInOthers,
                revokeMetaToken = revokeMetaToken,
                shouldTokenRevokeForCachedAccount = shouldTokenRevokeForCachedAccount,
                isRemoveAccountExplicitly = params.isRemoveAccountExplicitly
            )
            if (passportAccountEntity.uid == passportAccount.uid) {
                removed = true
            }
        }
        if (removed.not()) {
            accountsUpdater.removeAccount(
                accountToRemove = passportAccount,
                shouldRestoreMetaLoginInOthers = shouldRestoreMetaLoginInOthers,
                revokeMetaToken = revokeMetaToken,
                shouldTokenRevokeForCachedAccount = shouldTokenRevokeForCachedAccount,
                isRemoveAccountExplicitly = params.isRemoveAccountExplicitly
            )
        }
    }

}
