/*
 * Result wrapping a throwable, printed under the name Exception.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class ExceptionResult(val throwable: Throwable) : BouncerResult {
    override fun toString(): String = "Exception(throwable=$throwable)"
}
