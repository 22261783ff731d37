package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import app.data.RefreshRepository
import app.state.derived.CompositionBackHandler
import com.yandex.passport.internal.network.requester.MagicLinkLambda
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import kotlinx.coroutines.launch
import scheduling.CoroutineScopeHolder

class WishHandler(
    val coroutineScopes: CoroutineScopeHolder,
    val refreshRepository: RefreshRepository,
    val onSuccess: () -> Unit,
    val onDropToken: (LogoutBehaviour) -> Unit,
    val onFailure: () -> Unit,
    val onResumed: CompositionBackHandler,
) : (BottomSheetAction) -> Unit {

    /**
     * Every action starts a refresh. The completion handler receives the wish and all callbacks.
     * It runs whether the job completes normally, fails or is cancelled.
     */
    override fun invoke(wish: BottomSheetAction) {
        val job = coroutineScopes.launch {
            refreshRepository.refresh()
        }
        job.invokeOnCompletion(MagicLinkLambda(wish, onSuccess, onDropToken, onFailure, onResumed, 1))
    }
}
