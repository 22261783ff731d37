package com.yandex.passport.internal.ui.bouncer.challenge

/**
 * The store's start, on which the executor runs its actor on the first state
 * (`ChallengeViewModel`'s bootstrapper sends it).
 */
internal object ChallengeStartAction
