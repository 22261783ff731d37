package com.yandex.passport.internal.ui.bouncer.challenge

/** What the bouncer's challenge actor sends to its reducer: web view params, then the challenge's result. */
internal sealed interface ChallengeAction
