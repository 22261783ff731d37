package com.yandex.passport.internal.ui.challenge.logout.bottomsheet

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState as RefreshRepository
import androidx.compose.runtime.MutableState as CompositionBackHandler
import com.yandex.passport.internal.network.requester.MagicLinkLambda
import com.yandex.passport.internal.ui.challenge.logout.LogoutBehaviour
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHolder

@OptIn(ExperimentalMaterial3Api::class)
class WishHandler(
    val coroutineScopes: CoroutineScopeHolder,
    val refreshRepository: RefreshRepository,
    val onSuccess: () -> Unit,
    val onDropToken: (LogoutBehaviour) -> Unit,
    val onFailure: () -> Unit,
    val onResumed: CompositionBackHandler<Boolean>,
) : (BottomSheetAction) -> Unit {

    /**
     * Every action first hides the sheet. The completion handler receives the wish and all callbacks.
     * It runs whether the job completes normally, fails or is cancelled.
     */
    override fun invoke(wish: BottomSheetAction) {
        val job = coroutineScopes.launch {
            refreshRepository.hide()
        }
        job.invokeOnCompletion(MagicLinkLambda(wish, onSuccess, { onDropToken(it as LogoutBehaviour) }, onFailure, onResumed, 1))
    }
}
