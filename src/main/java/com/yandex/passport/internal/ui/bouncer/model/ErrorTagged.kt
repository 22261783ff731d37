/*
 * Error result with a tag and description, printed under the name Error.
 */
package com.yandex.passport.internal.ui.bouncer.model

internal data class ErrorTagged(val tag: String, val description: String): BouncerResult {
    override fun toString(): String = "Error(tag=$tag, description=$description)"
}
