/*
 * Builds the challenge model for switching the current account through the DI graph.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.challenge.ChallengeData as ChallengeDataParams
import com.yandex.passport.internal.ui.challenge.ChallengeModel
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel

internal class ChangeCurrentViewModelFactory : ChallengeViewModel<ChallengeDataParams>() {

    /**
     * Each call builds a fresh set-current-account component from the given challenge data and
     * this view model, then takes the model from its session provider.
     */
    override fun createInteractor(challengeData: ChallengeDataParams): ChallengeModel =
        PassportDi.getComponent().createSetCurrentAccountComponent()
            .challengeData(challengeData)
            .viewModel(this)
            .build().sessionProvider.get()
}
