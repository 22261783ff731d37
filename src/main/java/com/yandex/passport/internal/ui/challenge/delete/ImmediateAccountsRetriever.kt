package com.yandex.passport.internal.ui.challenge.delete

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import com.yandex.passport.api.ChildishLevel
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.usecase.AccountParams
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Provider

/**
 * The delete store's executor (its continuations name its steps,
 * `DeleteChallengeDependencies.createBootstrapper` makes it). At the start ([DeleteFlow]) it reads the
 * account of the
 * dependencies' uid; a phonish account is deleted for good once the user confirms the alert
 * ([PermanentDeletionAlert]), another account is handed back to be signed in again ([Relogin]).
 * The result is [ConfirmDeleteAction] when the account is gone, [RetryDeleteAction] when it is still
 * stored, [CancelDeleteAction] when there is none or the user declines.
 */
internal class ImmediateAccountsRetriever(
    private val dependencies: DeleteChallengeDependencies,
) : CoroutineExecutor<Boolean, DeleteFlow, DeleteState, ChallengeDeleteMarker, Relogin>() {

    /** Where the account is read from, anew at each read. */
    @JvmField
    val repository: Provider<SynchronizedAccountProvider> = Provider { dependencies.accountsRetriever }

    private var account: PassportAccount? = null

    override fun executeAction(action: DeleteFlow) {
        scope.launch { start() }
    }

    override fun executeIntent(intent: Boolean) {
        val account = account ?: return
        scope.launch {
            if (intent) processAccounts(account) else dispatch(CommandEntry(CancelDeleteAction.instance))
        }
    }

    suspend fun start() {
        val loginInfo = retrieveByUid(dependencies.uid)
        if (loginInfo == null) {
            dispatch(CommandEntry(CancelDeleteAction.instance))
            return
        }
        account = loginInfo
        fetchAccounts(loginInfo)
    }

    /** The stored account of [uid], read off the main thread (as [ChallengeDeleteSuspendLambda] reads it). */
    @Suppress("UNCHECKED_CAST")
    suspend fun retrieveByUid(uid: Uid): PassportAccount? =
        withContext(Dispatchers.IO, ChallengeDeleteSuspendLambda(this, uid, null) as suspend CoroutineScope.() -> PassportAccount?)

    /** Chooses how the account is deleted: by its kind. */
    suspend fun fetchAccounts(loginInfo: PassportAccount) {
        if (loginInfo.childishLevel == ChildishLevel.PHONISH) {
            dispatch(IntentHandler(PermanentDeletionAlert))
        } else {
            publish(Relogin(loginInfo.uid, false))
        }
    }

    /** Deletes a phonish account: disabled on the server, then taken off the device. */
    suspend fun processAccounts(loginInfo: PassportAccount) {
        dependencies.deletePhonishForever.runOnDispatcher(AccountParams(loginInfo)).onSuccess {
            dependencies.deleteAccountUseCase.runOnDispatcher(loginInfo)
            dependencies.currentAccountStorage.clear(loginInfo.uid)
        }
        resolveStatus()
    }

    suspend fun resolveStatus() {
        val deleted = retrieveByUid(dependencies.uid) == null
        dispatch(IntentHandler(null))
        dispatch(CommandEntry(if (deleted) ConfirmDeleteAction.instance else RetryDeleteAction.instance))
    }
}
