package com.yandex.passport.internal.ui.challenge

import com.yandex.passport.common.core.Uid
import com.yandex.passport.common.ui.UiStyle

/**
 * The screens' side of a challenge: whether the account [accept]s the screen's action without one,
 * and [resolve], which ends the challenge with what its page returned.
 */
class ChallengeChecker(private val helper: ChallengeHelper) {
    suspend fun accept(uid: Uid, style: UiStyle): Boolean =
        helper.getChallengeState(uid) == com.yandex.passport.internal.usecase.Ignored.INSTANCE

    suspend fun resolve(uid: Uid, value: String?, track: String?): Boolean = helper.check(uid, value, track)
}
