/*
 * Bouncer state delivering a finished bouncer result; prints as OnResult(...).
 */
package com.yandex.passport.internal.ui.bouncer.model

data class OnResultEvent(
    val bouncerResult: BouncerResult
) : BouncerState {
    override fun toString(): String = "OnResult(bouncerResult=$bouncerResult)"
}
