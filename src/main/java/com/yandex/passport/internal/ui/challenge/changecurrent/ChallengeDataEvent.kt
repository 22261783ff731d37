/*
 * Store message carrying challenge data, which the reducer copies into the state's challengeData.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent

data class ChallengeDataEvent(
    val challengeData: ChallengeData
) : ChangeCurrentState {
    override fun toString() = "ChallengeData(challengeData=$challengeData)"
}
