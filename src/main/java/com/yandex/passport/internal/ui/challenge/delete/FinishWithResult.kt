package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.api.ChallengeResult

/** The delete screen ends with [result] (the delete screen's view model names it). */
data class FinishWithResult(val result: ChallengeResult)
