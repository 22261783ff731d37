package com.yandex.passport.internal.ui.bouncer.challenge

import androidx.lifecycle.ViewModel
import z5.w

internal class ChallengeViewModel(
    storeFactory: ChallengeStoreParams,
) : ViewModel() {

    /**
     * Starts from an all-null state and passes in ChallengeStartAction, a lambda that builds the
     * executor, and the reducer.
     */
    val store = k4.p_2.e(
        storeFactory.dependencies,
        ChallengeState(challengeResult = null, webViewParams = null),
        H5.e_2(ChallengeStartAction),
        { ChallengeExecutor(storeFactory) },
        ChallengeReducer,
    )

    val state = store.w()

    override fun onCleared() {
        store.b()
    }
}
