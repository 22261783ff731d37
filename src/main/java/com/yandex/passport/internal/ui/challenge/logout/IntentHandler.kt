package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.ui.challenge.BooleanResult
import com.yandex.passport.internal.ui.challenge.ChallengeData
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeModel
import com.yandex.passport.internal.ui.challenge.ChallengeState
import com.yandex.passport.internal.usecase.LogoutUserUseCase
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase

/**
 * The logout screen's model (its continuations `LogoutCheckContinuation` and
 * `LogoutHandleContinuation` name it and its two steps). Once the account has passed its challenge
 * ([ChallengeModel]), [handleLogout] logs it out the way [behaviour] says: [LogoutBehaviour.DROP_X_TOKEN]
 * takes it off the device ([DeleteAccountUseCase]), [LogoutBehaviour.DROP_CLIENT_TOKEN] logs it out
 * ([LogoutUserUseCase]: this app's client tokens and push subscription dropped). The result is whether the logout went through (an account that is
 * no longer stored is not logged out).
 */
internal class IntentHandler(
    data: ChallengeData,
    viewModel: LogoutChallengeViewModel,
    challengeHelper: ChallengeHelper,
    private val behaviour: LogoutBehaviour,
    private val accountsRetriever: SynchronizedAccountProvider,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val logoutUserUseCase: LogoutUserUseCase,
) : ChallengeModel(data, viewModel, challengeHelper, true) {

    override fun getCurrentUid(): Uid = challengeData.uid

    override suspend fun fetchChallenge(): ChallengeState = checkChallenge()

    suspend fun checkChallenge(): ChallengeState = handleLogout()

    suspend fun handleLogout(): BooleanResult {
        val uid = getCurrentUid()
        val account = accountsRetriever.getAccount().findByUidObject(uid) ?: return BooleanResult(false)
        val result = when (behaviour) {
            LogoutBehaviour.DROP_X_TOKEN -> deleteAccountUseCase.runOnDispatcher(account)
            LogoutBehaviour.DROP_CLIENT_TOKEN -> logoutUserUseCase(uid)
        }
        return BooleanResult(result.isSuccess)
    }
}
