/*
 * Builds the challenge store once per ViewModel with both state fields null, exposes its state as
 * a flow, and disposes the store when the ViewModel is cleared.
 */
package com.yandex.passport.internal.ui.bouncer.challenge

import androidx.lifecycle.ViewModel
import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.extensions.coroutines.stateFlow

internal class ChallengeViewModel(
    storeFactory: ChallengeStoreParams,
) : ViewModel() {

    /**
     * SimpleBootstrapper dispatches ChallengeStartAction when the store starts, so the executor
     * begins without the UI sending anything.
     */
    val store = storeFactory.dependencies.create(
        initialState =
        ChallengeState(challengeResult = null, webViewParams = null),
        bootstrapper = SimpleBootstrapper(ChallengeStartAction),
        executorFactory = { ChallengeExecutor(storeFactory) },
        reducer = ChallengeReducer,
    )

    val state = store.stateFlow

    override fun onCleared() {
        // Without this, the store would keep running after the screen is gone.
        store.dispose()
    }
}
