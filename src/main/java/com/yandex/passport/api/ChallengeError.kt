package com.yandex.passport.api

/** Written (in no file; the delete screen's view model names it): a challenge screen that failed with [error]. */
data class ChallengeError(val error: Throwable) : ChallengeResult
