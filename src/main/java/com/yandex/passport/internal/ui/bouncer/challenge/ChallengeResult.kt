package com.yandex.passport.internal.ui.bouncer.challenge

/** A finished challenge: whether the web case reported it passed. */
internal data class ChallengeResult(val passed: Boolean)
