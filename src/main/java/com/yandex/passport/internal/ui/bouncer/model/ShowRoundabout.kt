/*
 * An internal state wrapping one RoundaboutState.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class ShowRoundabout(val roundabout: RoundaboutState) : BouncerState
