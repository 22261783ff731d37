/*
 * Resolves a SelectAccountByUid action by looking the uid up in the synchronized account list. An
 * account with a master uid also needs its member record from the repository. A found account
 * becomes SelectedPassportAccount tagged with the requesting actor. An unknown uid or a missing
 * member record ends with BouncerLoginResult(null).
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.mvi.Middleware
import com.yandex.passport.internal.core.accounts.MemberAccountRepository
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.mapNotNull

internal class SelectAccountByUidMiddleware(
    @JvmField val accountsRetriever: SynchronizedAccountProvider,
    @JvmField val memberAccountRepository: MemberAccountRepository,
) : Middleware<RouterState, RouterWish, RouterAction, RouterLabel> {
    override fun process(
        actions: Flow<RouterAction>,
        state: StateFlow<RouterState>
    ) = actions.mapNotNull {
        when (it) {
            is SelectAccountByUid -> selectPassportAccount(it.actorType, it.uid)
            else -> null
        }
    }

    private suspend fun selectPassportAccount(actor: RouterActorType, uid: Uid): RouterEvent {
        val account = accountsRetriever.retrieve().findByUid(uid) ?: return BouncerLoginResult(null)
        // A short account is a member's, stored with its master's uid; a full one has none.
        return when {
            account.masterUid != null -> {
                // The member record is fetched by the account's own uid, not its master uid. If it
                // is absent, the login ends with no account rather than selecting the account
                // without its record.
                val memberAccount = memberAccountRepository.get(account.uid) ?: return BouncerLoginResult(null)
                return SelectedPassportAccount(actor, account, memberAccount)
            }

            account.masterUid == null -> SelectedPassportAccount(actor, account)
            else -> BouncerLoginResult(null)
        }
    }
}
