/*
 * Action emitted once a challenge completes, carrying its wrapped result.
 */
package com.yandex.passport.internal.ui.bouncer.challenge

internal data class ChallengeFinished(
    val challengeResult: ChallengeResult,
) : ChallengeAction
