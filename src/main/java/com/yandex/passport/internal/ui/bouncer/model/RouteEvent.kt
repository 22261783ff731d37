package com.yandex.passport.internal.ui.bouncer.model

/**
 * Wraps BouncerParameters as a BouncerState; the label drops the "Event" suffix.
 */
internal data class RouteEvent(
    val bouncerParameters: BouncerParameters
) : BouncerState {
    override fun toString(): String = "Route(bouncerParameters=$bouncerParameters)"
}
