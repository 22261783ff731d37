/*
 * An internal state wrapping the Success result to be verified.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class VerifyResult(val bouncerResult: Success) : BouncerState
