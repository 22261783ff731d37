/*
 * View state for an error: a tag, a description and an optional throwable.
 */
package com.yandex.passport.internal.ui.bouncer.model

data class ErrorState(
    val tag: String,
    val description: String,
    val throwable: Throwable?
) : BouncerViewState {
    override fun toString(): String =
        "Error(tag=$tag, description=$description, throwable=$throwable)"
}
