package com.yandex.passport.internal.ui.bouncer.challenge

/**
 * Written (in no file; `WebCaseActor` reads it): what the challenge's web view tells its actor,
 * that the page reached [url], its return address.
 */
internal data class ChallengeEvent(val url: String)
