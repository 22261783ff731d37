/*
 * Drives the delete-account challenge: construction resolves the account for the challenge uid,
 * and each later step publishes Action values on actionFlow for the UI to collect. fetchChallenge
 * and refreshState emit the first prompt, a confirm or a retry chosen by the account's childish
 * level. submit and loadInfo run the disable-then-delete path, and handleAction maps a UI state to
 * a follow-up action. Deletion first runs DisablePhonishUseCase, then removes the account and
 * clears the current-account entry. An IOException asks for the web flow through SlothWish instead
 * of reporting a failure.
 */
package com.yandex.passport.internal.ui.challenge.delete

import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.DefaultLoginOption
import com.yandex.passport.api.LoginOption
import com.yandex.passport.api.LoginOptionFailure
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.CoroutineUtils
import java.io.IOException as NetworkException
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.account.CurrentAccountStorage
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.flags.FlagRepository
import com.yandex.passport.internal.ui.challenge.BooleanResult
import com.yandex.passport.internal.ui.challenge.ChallengeData
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeModel
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel as BouncerViewModel
import com.yandex.passport.internal.usecase.AccountParams
import com.yandex.passport.internal.usecase.ui.DeleteAccountUseCase
import com.yandex.passport.internal.usecase.ui.DisablePhonishUseCase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Construction throws AccountNotFoundException when the uid is not among the synchronized
 * accounts, so the model can only exist for an account that is already present.
 */
internal class DeleteChallengeViewModel(
    data: ChallengeData,
    viewModel: BouncerViewModel<*>,
    challengeHelper: ChallengeHelper,
    method: Boolean,
    accountsRetriever: SynchronizedAccountProvider,
    val deletePhonishForever: DisablePhonishUseCase,
    val deleteAccountUseCase: DeleteAccountUseCase,
    val currentAccountStorage: CurrentAccountStorage,
    repository: FlagRepository,
) : ChallengeModel(data, viewModel, challengeHelper, method) {

    /**
     * replay = 1 keeps only the latest action, so a collector that subscribes late still receives
     * it, while any earlier actions are lost.
     */
    val actionFlow = MutableSharedFlow<Action>(replay = 1)

    /** How the delete screen ends, once it does. */
    val results = MutableSharedFlow<FinishWithResult>(replay = 1)
    /**
     * Assigned once in init; every later step acts on this account and never looks it up again.
     */
    val account: PassportAccount

    init {
        CoroutineUtils.cancelOnCleared(viewModel.viewModelScope)
        val uid = getCurrentUid()
        // getCurrentUid reads challengeData, so this relies on the ChallengeModel constructor,
        // which runs before this block, having set it.
        account = accountsRetriever.getAccount().findAccount(uid) ?: throw AccountNotFoundException(uid)
    }

    /**
     * The cast assumes challengeData is a ChallengeData; any other type throws ClassCastException.
     */
    override fun getCurrentUid(): Uid = (challengeData as ChallengeData).uid

    /**
     * Always returns true; the real outcome is not returned but emitted on actionFlow by
     * emitChallengeResult.
     */
    override suspend fun fetchChallenge(): BooleanResult {
        if (Logger2.delegate.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, "performChallengedAction")
        }
        emitChallengeResult()
        return BooleanResult(true)
    }

    suspend fun emitChallengeResult() {
        // Only the level declared fifth goes through the confirmation step
        val masterAction = when (account.childishLevel.ordinal) {
            // For example, ordinal 4 gives DeleteForeverConfirm, while ordinal 0 or 3 gives
            // DeleteForeverRetry.
            4 -> DeleteForeverConfirm.instance
            else -> DeleteForeverRetry.instance
        }
        actionFlow.emit(masterAction)
    }

    suspend fun handleDeleteResult() {
        // The disable step runs first, and local deletion happens only if it succeeds.
        val deletionResult = deletePhonishForever.runOnDispatcher(AccountParams(account))
        if (deletionResult.isSuccess) {
            // deleteAccount catches its own failures, so even on this path DeleteResult may carry
            // a LoginOptionFailure.
            val user = deleteAccount()
            actionFlow.emit(DeleteResult(user))
        }
        // A successful result holds no exception, so each call emits from only one of the two
        // branches.
        val throwable = deletionResult.exceptionOrNull()
        if (throwable != null) {
            if (Logger2.delegate.isEnabled()) {
                Logger2.log(LogLevel2.DEBUG, null, "onFailure " + throwable.message)
            }
            // An IOException leads to the web flow with the flag set to true; every other failure
            // becomes a DeleteResult that wraps the throwable.
            if (throwable is NetworkException) {
                actionFlow.emit(SlothWish(getCurrentUid(), true))
            } else {
                actionFlow.emit(DeleteResult(LoginOptionFailure(throwable)))
            }
        }
    }

    /**
     * Returns DefaultLoginOption.third on success and wraps failures in LoginOptionFailure instead
     * of throwing them.
     */
    suspend fun deleteAccount(): LoginOption {
        return try {
            deleteAccountUseCase.runOnDispatcher(account)
            currentAccountStorage.clear(getCurrentUid())
            DefaultLoginOption.third
        } catch (timeout: TimeoutCancellationException) {
            LoginOptionFailure(timeout)
        } catch (nce: CancellationException) {
            // Genuine cancellation is rethrown so the calling coroutine scope can stop.
            throw nce
        } catch (th: Throwable) {
            LoginOptionFailure(th)
        }
    }

    /** Runs the account's challenge again, from its start. */
    fun restart() = startModel()

    /** Deletes the account: disabled on the server, then taken off the device ([handleDeleteResult]). */
    suspend fun submit() = handleDeleteResult()

    /**
     * The names the suspend frames give these steps (`DeleteForeverInfoContinuation`,
     * `DeleteForeverStateContinuation`): the deletion's outcome ([handleDeleteResult]; a guess from the
     * frame's two kept values) and the model's question ([emitChallengeResult]).
     */
    suspend fun loadInfo() = handleDeleteResult()

    suspend fun refreshState() = emitChallengeResult()

    /**
     * Each UI state yields exactly one action. done requests the web flow with the flag false,
     * idle ends with DefaultLoginOption.first, and loading runs local deletion without the disable
     * step.
     */
    suspend fun handleAction(action: DeleteForeverUiState) {
        when (action) {
            DeleteForeverUiState.done -> actionFlow.emit(SlothWish(getCurrentUid(), false))
            DeleteForeverUiState.idle -> actionFlow.emit(DeleteResult(DefaultLoginOption.first))
            DeleteForeverUiState.loading -> actionFlow.emit(DeleteResult(deleteAccount()))
        }
    }
}
