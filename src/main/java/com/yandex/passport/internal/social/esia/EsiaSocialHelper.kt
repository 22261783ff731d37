package com.yandex.passport.internal.social.esia

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.ui.challenge.logout.LogoutAccount
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import com.yandex.passport.internal.ui.challenge.logout.LogoutProperties
import com.yandex.passport.internal.usecase.LogoutUserUseCase
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase

/**
 * The logout of an account signed in through the state services' sign-in (ESIA; the logout screen's
 * frames `LogoutEsia{,Uid,Finish}Continuation` name it and its three steps, a guess from what they
 * keep). [authenticate] checks that the account the logout screen was started for
 * ([LogoutProperties.uid]; none named: [uid]) is still stored ([fetchUid]), then ends its session the
 * way [LogoutBehaviour] says ([finishAuth]). Each answers whether the logout went through.
 */
internal class EsiaSocialHelper(
    private val accountsRetriever: SynchronizedAccountProvider,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val logoutUserUseCase: LogoutUserUseCase,
) {

    suspend fun authenticate(uid: Uid, properties: LogoutProperties, behaviour: LogoutBehaviour): Boolean {
        val account = LogoutAccount(properties.uid ?: uid, behaviour)
        fetchUid(account.uid) ?: return false
        return finishAuth(account)
    }

    /** [uid] while its account is stored, else null (frame `LogoutEsiaUidContinuation`). */
    suspend fun fetchUid(uid: Uid): Uid? =
        accountsRetriever.getAccount().findByUidObject(uid)?.let { uid }

    /** The account's session ended: this app's tokens dropped, or the account taken off the device (frame `LogoutEsiaFinishContinuation`). */
    suspend fun finishAuth(account: LogoutAccount): Boolean {
        val stored = accountsRetriever.getAccount().findByUidObject(account.uid) ?: return false
        val result = when (account.behaviour) {
            LogoutBehaviour.DROP_X_TOKEN -> deleteAccountUseCase.runOnDispatcher(stored)
            LogoutBehaviour.DROP_CLIENT_TOKEN -> logoutUserUseCase.logoutUser(account.uid)
        }
        return result.isSuccess
    }
}
