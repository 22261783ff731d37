/*
 * Error state with a tag, a public description and an optional throwable, printed under the name
 * Error.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class ErrorWithThrowable(
    val tag: String,
    val publicDescription: String,
    val th: Throwable?
) : BouncerState {
    override fun toString(): String = "Error(tag=$tag, publicDescription=$publicDescription, th=$th)"
}
