/*
 * Logout challenge view model that builds its interactor through the DI logout component, feeding
 * in the challenge data, the chosen logout behaviour and itself.
 */
package com.yandex.passport.internal.ui.challenge.logout

import com.yandex.passport.internal.di.PassportDi
import com.yandex.passport.internal.ui.challenge.ChallengeData
import com.yandex.passport.internal.ui.challenge.ChallengeModel
import com.yandex.passport.internal.ui.challenge.ChallengeViewModel

internal class LogoutChallengeViewModel : ChallengeViewModel<ChallengeData>() {
    /**
     * Read only when createInteractor builds the component, so it must be set before that call to
     * take effect.
     */
    var behaviour: LogoutBehaviour = LogoutBehaviour.DROP_CLIENT_TOKEN

    override fun createInteractor(data: ChallengeData): ChallengeModel {
        return PassportDi.getInstance().createLogoutComponent()
            .challengeData(data)
            .behaviour(behaviour)
            .viewModel(this)
            .build()
            .sessionProvider.get()
    }
}
