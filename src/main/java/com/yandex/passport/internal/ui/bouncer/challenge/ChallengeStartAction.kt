package com.yandex.passport.internal.ui.bouncer.challenge

/**
 * Written (in no file; `ChallengeViewModel`'s bootstrapper sends it): the store's start, on which
 * the executor runs its actor on the first state.
 */
internal object ChallengeStartAction
