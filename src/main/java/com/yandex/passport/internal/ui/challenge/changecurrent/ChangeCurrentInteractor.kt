package com.yandex.passport.internal.ui.challenge.changecurrent

/**
 * The change of the current account in a challenge, with the constructor that the merged factory
 * `com/yandex/passport/data/network/DependencyFactory` alone calls (no built file reads it).
 */
internal class ChangeCurrentInteractor(
    @JvmField val challengeHelper: com.yandex.passport.internal.ui.challenge.ChallengeHelper,
    @JvmField val params: ChangeCurrentParams,
    @JvmField val model: com.yandex.passport.internal.ui.challenge.ChallengeModel,
    @JvmField val getCurrentAccountUseCase: com.yandex.passport.internal.usecase.GetCurrentAccountUseCase,
    @JvmField val accountListFactory: com.yandex.passport.internal.account.AccountListFactory,
)
