/*
 * Wraps a throwable as an auth outcome whose equality and hash follow that throwable alone, so two
 * wrappers of one throwable compare equal.
 */
package com.yandex.passport.api

class FailedWithException(
    val throwable: Throwable
): AuthOutcome {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FailedWithException) return false

        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        return throwable.hashCode()
    }

    override fun toString(): String {
        return "FailedWithException(throwable=$throwable)"
    }
}
