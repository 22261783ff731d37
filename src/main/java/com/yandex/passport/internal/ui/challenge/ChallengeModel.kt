/*
 * Decides which screen state a challenge flow shows and publishes each state on a shared flow for
 * the UI to collect. startModel launches processState in a child scope of the view model's scope.
 * processState emits Loading, then turns the helper's outcome into either an empty state, the
 * subclass's fetched challenge or a web case. For a web case, a background coroutine waits for the
 * web check and then re-evaluates the challenge through handleChallenge. Subclasses supply the
 * current uid and how a challenge is fetched.
 */
package com.yandex.passport.internal.ui.challenge

import androidx.lifecycle.viewModelScope
import com.yandex.passport.api.Theme
import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.coroutine.childScope
import com.yandex.passport.common.logger.LogLevel2 as LogLevel
import com.yandex.passport.common.logger.Logger2 as Logger
import com.yandex.passport.internal.report.CheckAgainFailed
import com.yandex.passport.internal.usecase.Denied
import com.yandex.passport.internal.usecase.Ignored
import com.yandex.passport.internal.usecase.NeededUrl
import com.yandex.passport.internal.usecase.UseCaseOutcome
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

internal abstract class ChallengeModel(
    val challengeData: ChallengeData,
    viewModel: ChallengeViewModel<*>,
    private val challengeHelper: com.yandex.passport.internal.ui.challenge.ChallengeHelper,
    private val isEnabled: Boolean
) {
    /** The challenge's reports (its view model's, roundabout `SwitchLambda` 1). */
    val reporter: ChallengeReporter get() = challengeHelper.reporter

    /**
     * Being a child of viewModelScope, every coroutine launched here is cancelled when the view
     * model's scope ends.
     */
    private val scope = childScope(viewModel.viewModelScope)
    /**
     * With replay = 1, a collector that subscribes late still receives the most recent state.
     */
    val events = MutableSharedFlow<Any>(replay = 1)

    protected abstract fun getCurrentUid(): Uid?

    protected abstract suspend fun fetchChallenge(): ChallengeState

    protected fun emptyState(): EmptyState {
        return EmptyState.INSTANCE
    }

    private suspend fun processState() {
        events.emit(Loading)
        val currentUid = getCurrentUid()
        // A missing uid or a disabled model leaves state null, which falls back to Ignored, so
        // fetchChallenge runs without asking the helper.
        val state = if (currentUid != null && isEnabled) challengeHelper.getChallengeState(currentUid) else null
        val challengeState: UseCaseOutcome = state ?: Ignored.INSTANCE
        if (Logger.isEnabled()) {
            Logger.log(LogLevel.DEBUG, null, "ChallengeState = " + challengeState)
        }
        if (challengeState is Denied) {
            events.emit(emptyState())
            return
        }
        if (challengeState == Ignored.INSTANCE) {
            events.emit(fetchChallenge())
            return
        }
        if (challengeState is NeededUrl) {
            handleResult(challengeState)
            return
        }
        throw NoWhenBranchMatchedException()
    }

    protected suspend fun handleResult(neededUrl: NeededUrl) {
        // A web case needs a uid, so a missing uid here throws instead of emitting a state.
        val currentUid = getCurrentUid() ?: throw IllegalStateException("internal error")
        // The payload must be a Theme; any other payload makes this cast throw.
        val webCase = challengeHelper.getWebCase(currentUid, neededUrl, (challengeData.payload as Theme))
        if (webCase != null) {
            // Waits for the web check in the background and then re-evaluates the challenge
            CoroutineScope(coroutineContext).launch {
                if (webCase.checker.check()) {
                    events.emit(Loading)
                    events.emit(handleChallenge())
                } else {
                    events.emit(emptyState())
                }
            }
        }
        // WebResult is emitted whether or not the check has finished; a null web case yields the
        // empty state, and no check is started.
        events.emit(if (webCase != null) WebResult(webCase) else emptyState())
    }

    private suspend fun handleChallenge(): Any {
        val currentUid = getCurrentUid()
        // Unlike processState, this does not consult isEnabled, so a re-check asks the helper
        // whenever a uid exists.
        val state = if (currentUid == null) null else challengeHelper.getChallengeState(currentUid)

        if (state == Ignored.INSTANCE) return fetchChallenge()

        // Once the web check has passed, Denied, another NeededUrl or a missing outcome all count
        // as a failed re-check: it is reported when a uid is known, and the empty state is
        // returned.
        if (state is Denied || state is NeededUrl || state == null) {
            val currentUid2 = getCurrentUid()
            if (currentUid2 != null) {
                challengeHelper.reporter.reportUidEvent(CheckAgainFailed, currentUid2)
            }
            return emptyState()
        } else {
            throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Each call starts a new run, so two calls emit two Loading-to-result sequences on the same
     * flow.
     */
    fun startModel() {
        scope.launch {
            if (Logger.isEnabled()) {
                Logger.log(LogLevel.DEBUG, null, "Model started")
            }
            processState()
        }
    }

    /**
     * These static functions forward to the private suspend steps so that callers outside the
     * instance can run them for a given model.
     */
    companion object {
        /** Entry points of the model's resumable steps for its continuations. */
        @JvmStatic
        suspend fun processState(model: ChallengeModel) = model.processState()

        @JvmStatic
        suspend fun handleChallenge(model: ChallengeModel) = model.handleChallenge()
    }
}
