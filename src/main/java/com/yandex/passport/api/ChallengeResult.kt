package com.yandex.passport.api

/**
 * How an account's challenge screen ended (the delete screen's view model names it): passed,
 * cancelled, or failed with an error ([ChallengeError]).
 */
interface ChallengeResult {
    object Success : ChallengeResult

    object Cancelled : ChallengeResult
}
