package com.yandex.passport.internal.ui.challenge

import com.yandex.passport.common.core.Uid

/**
 * What a challenge screen is opened for: the account whose challenge it checks, and the screen's
 * payload (the theme that a web check opens with).
 */
data class ChallengeData(
    val uid: Uid,
    val payload: Any?,
)
