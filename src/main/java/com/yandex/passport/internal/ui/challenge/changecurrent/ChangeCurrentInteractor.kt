package com.yandex.passport.internal.ui.challenge.changecurrent

/**
 * Written with the constructor the merged factory `com/yandex/passport/data/network/DependencyFactory`
 * calls only (no built file reads it): the change of the current account in a challenge.
 */
internal class ChangeCurrentInteractor(
    @JvmField val challengeHelper: com.yandex.passport.internal.ui.challenge.ChallengeHelper,
    @JvmField val params: ChangeCurrentParams,
    @JvmField val model: com.yandex.passport.internal.ui.challenge.ChallengeModel,
    @JvmField val getCurrentAccountUseCase: com.yandex.passport.internal.usecase.GetCurrentAccountUseCase,
    @JvmField val accountListFactory: com.yandex.passport.internal.account.AccountListFactory,
)
