/*
 * Function-typed factory turning a WebCase into its challenge MVI actor, a WebCaseActor.
 */
package com.yandex.passport.internal.ui.bouncer.challenge

import com.yandex.passport.common.mvi.MviActor
import com.yandex.passport.internal.ui.challenge.WebCase

internal val ChallengeFactoryFactory = fun(webCase: WebCase): MviActor<ChallengeState, ChallengeEvent, ChallengeAction> {
    return WebCaseActor(webCase)
}
