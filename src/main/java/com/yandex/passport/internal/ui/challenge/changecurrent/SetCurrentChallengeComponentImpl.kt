package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.challenge.BooleanResult
import com.yandex.passport.internal.ui.challenge.ChallengeData
import com.yandex.passport.internal.ui.challenge.ChallengeHelper
import com.yandex.passport.internal.ui.challenge.ChallengeModel
import com.yandex.passport.internal.ui.challenge.ChallengeReporter
import com.yandex.passport.internal.ui.challenge.ChallengeState
import com.yandex.passport.internal.usecase.SetCurrentAccountUseCase
import javax.inject.Provider

/**
 * The set-current challenge's graph, as Dagger's subcomponent would make it from the library's
 * process component ([process]). The process component's `createSetCurrentAccountComponent` and
 * `ChangeCurrentViewModelFactory` name its builder. Its session
 * is the model ([SetCurrentChallengeModel]) that, once the account in the challenge data passed
 * its challenge, makes it the current account.
 */
internal class SetCurrentChallengeComponentImpl(
    private val process: PassportProcessGlobalComponent,
) : ChangeCurrentComponentBuilder, ChangeCurrentSessionComponent {

    private var challengeData: ChallengeData? = null
    private var viewModel: ChangeCurrentViewModelFactory? = null

    override fun viewModel(viewModelFactory: ChangeCurrentViewModelFactory) = apply { viewModel = viewModelFactory }

    override fun challengeData(challengeDataParams: ChallengeData) = apply { challengeData = challengeDataParams }

    override fun build(): ChangeCurrentSessionComponent = this

    override fun getSessionProvider(): Provider<ChallengeModel> = Provider {
        SetCurrentChallengeModel(
            challengeData!!,
            viewModel!!,
            ChallengeHelper(ChallengeReporter(process.eventReporter)),
            SetCurrentAccountUseCase(
                CoroutineDispatchers(), process.accountsRetriever, process.currentAccountStorage, process.analyticsReporter,
            ),
        )
    }
}

/**
 * Once the account has passed its challenge ([ChallengeModel]), it becomes the current account; the
 * result is whether it did (the set-current challenge's session).
 */
internal class SetCurrentChallengeModel(
    data: ChallengeData,
    viewModel: ChangeCurrentViewModelFactory,
    challengeHelper: ChallengeHelper,
    private val setCurrentAccountUseCase: SetCurrentAccountUseCase,
) : ChallengeModel(data, viewModel, challengeHelper, true) {

    override fun getCurrentUid(): Uid = challengeData.uid

    override suspend fun fetchChallenge(): ChallengeState =
        BooleanResult(setCurrentAccountUseCase.runOnDispatcher(getCurrentUid()).isSuccess)
}
