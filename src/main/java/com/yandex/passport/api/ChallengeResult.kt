package com.yandex.passport.api

/**
 * Written (in no file; the delete screen's view model names it): how an account's challenge screen
 * ended: passed, cancelled, or failed with an error ([ChallengeError]).
 */
interface ChallengeResult {
    object Success : ChallengeResult

    object Cancelled : ChallengeResult
}
