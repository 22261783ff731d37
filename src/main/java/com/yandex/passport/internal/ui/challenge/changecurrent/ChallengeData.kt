/*
 * Pairs an optional account uid with the uid the challenge concerns.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

import com.yandex.passport.common.core.Uid

data class ChallengeData(
    val uid: Uid?,
    val challengeUid: Uid
)
