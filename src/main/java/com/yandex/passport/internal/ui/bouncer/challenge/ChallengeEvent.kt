package com.yandex.passport.internal.ui.bouncer.challenge

/**
 * What the challenge's web view tells its actor, that the page reached [url], its return address
 * (`WebCaseActor` reads it).
 */
internal data class ChallengeEvent(val url: String)
