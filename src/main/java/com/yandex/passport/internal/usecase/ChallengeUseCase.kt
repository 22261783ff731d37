package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.ui.challenge.ChallengeHelper

/**
 * Written (no file holds it; `ChallengeLogoutPerformer` runs it before a logout): the challenge that
 * an account passed is forgotten, so the next sensitive step asks again.
 */
internal class ChallengeUseCase(private val challengeHelper: ChallengeHelper) {

    fun invalidateCurrentChallenge() = challengeHelper.invalidate()
}
