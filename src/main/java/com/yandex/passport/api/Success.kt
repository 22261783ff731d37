/*
 * Carries a track id as a successful result type; equality and the hash depend on that track id
 * alone.
 */
package com.yandex.passport.api

class Success(
    val trackId: String
): ResultType {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Success) return false

        if (trackId != other.trackId) return false

        return true
    }

    override fun hashCode(): Int {
        return trackId.hashCode()
    }

    override fun toString(): String {
        return "Success(trackId=$trackId)"
    }
}
