package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.ui.challenge.ChallengeHelper

/**
 * The challenge that an account passed is forgotten, so the next sensitive step asks again
 * (`ChallengeLogoutPerformer` runs it before a logout).
 */
internal class ChallengeUseCase(private val challengeHelper: ChallengeHelper) {

    fun invalidateCurrentChallenge() = challengeHelper.invalidate()
}
