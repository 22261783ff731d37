/*
 * Wraps an IOException as a trust-check result; two instances are equal when their exceptions are
 * equal, and the hash is the exception's hash, so equal results hash alike.
 */
package app.log.results

import java.io.IOException

class IoFailure(val exception: IOException) : SctTrustResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IoFailure) return false
        if (exception != other.exception) return false
        return true
    }

    override fun hashCode(): Int{
        return exception.hashCode()
    }

    override fun toString(): String {
        return "Failure: IOException $exception"
    }
}
