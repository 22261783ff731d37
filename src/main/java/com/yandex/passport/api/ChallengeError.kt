package com.yandex.passport.api

/** A challenge screen that failed with [error] (the delete screen's view model names it). */
data class ChallengeError(val error: Throwable) : ChallengeResult
