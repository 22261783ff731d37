/*
 * Bouncer state wrapping a fallback view state; prints as Fallback(fallback=...).
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class FallbackEvent(
    val fallback: FallbackState
) : BouncerState {
    override fun toString(): String = "Fallback(fallback=$fallback)"
}
