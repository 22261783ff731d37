package com.yandex.passport.internal.ui.challenge.delete

import com.yandex.passport.api.ChallengeResult

/** Written (in no file; the delete screen's view model names it): the delete screen ends with [result]. */
data class FinishWithResult(val result: ChallengeResult)
