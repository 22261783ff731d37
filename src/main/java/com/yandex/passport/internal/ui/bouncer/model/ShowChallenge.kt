/*
 * An internal state wrapping the single Challenge to show.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class ShowChallenge(val challenge: Challenge) : BouncerState
