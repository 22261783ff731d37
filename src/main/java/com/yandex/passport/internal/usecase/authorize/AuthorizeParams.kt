/*
 * Holds the environment and track id for an authorization step and gives fixed values for the rest
 * of `AuthorizeParams2`.
 */
package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.common.core.Environment
import com.yandex.passport.internal.analytics.AnalyticsFromValue

internal class AuthorizeParams(
    override val environment: Environment,
    val trackId: String
) : AuthorizeParams2 {
    /**
     * Always 0, so no time is carried.
     */
    override val timestamp: Long get() = 0

    override val analyticsHelper: AnalyticsFromValue = AnalyticsFromValue.UNKNOWN

    /**
     * Equality checks only `trackId` and `environment`; the other two properties are fixed, so
     * leaving them out changes nothing.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AuthorizeParams) return false
        if (trackId != other.trackId) return false
        return environment == other.environment
    }

    override fun hashCode(): Int {
        // Built from the same two fields as `equals`, so equal instances hash alike.
        var result = trackId.hashCode()
        result = 31 * result + environment.hashCode()
        return result
    }

    override fun toString(): String {
        return "Params(trackId=$trackId, environment=$environment)"
    }
}
