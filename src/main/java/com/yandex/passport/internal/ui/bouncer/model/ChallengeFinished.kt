package com.yandex.passport.internal.ui.bouncer.model

/**
 * Equality uses only bouncerParameters; the hash adds a constant, so equal instances still hash
 * alike.
 */
internal data class ChallengeFinished(
    val bouncerParameters: BouncerParameters
) : BouncerState {
    // The challenge result is always reported as true
    override fun hashCode(): Int = bouncerParameters.hashCode() * 31 + true.hashCode()

    override fun toString(): String = "ChallengeFinished(bouncerParameters=$bouncerParameters, result=true)"
}
