/*
 * Carries the inputs for an authorization started from a cookie request, in the shape
 * AuthorizeParams2 expects. The environment is read once, at construction, from the cookie's own
 * environment. timestamp and analyticsHelper are getters that forward the constructor's locationId
 * and analyticsFromValue. equals, hashCode and toString are written by hand over the constructor
 * values plus socialCode.
 */
package com.yandex.passport.internal.usecase.authorize

import converters.coreEnvironment

internal class CookieParams(
    val cookie: com.yandex.passport.internal.entities.CookieRequest,
    val analyticsFromValue: com.yandex.passport.internal.analytics.AnalyticsFromValue,
    val trackId: kotlin.String?,
    val locationId: kotlin.Long
) : com.yandex.passport.internal.usecase.authorize.AuthorizeParams2 {
    /**
     * Fixed at null and never set in this class, so it cannot vary between two instances.
     */
    val socialCode: com.yandex.passport.api.SocialCode? = null

    /**
     * Derived from cookie and not stored anywhere else, so equals and hashCode leave it out
     * without losing anything.
     */
    override val environment: com.yandex.passport.common.core.Environment = cookie.environment.coreEnvironment

    override val timestamp: kotlin.Long get() = locationId

    override val analyticsHelper: com.yandex.passport.internal.analytics.AnalyticsFromValue get() = analyticsFromValue

    /**
     * Two instances are equal when cookie, analyticsFromValue, trackId and locationId all match.
     * socialCode is null on both sides, so its reference check always passes.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is com.yandex.passport.internal.usecase.authorize.CookieParams) return false
        if (cookie != other.cookie) return false
        if (analyticsFromValue != other.analyticsFromValue) return false
        if (trackId != other.trackId) return false
        if (socialCode !== other.socialCode) return false
        if (locationId != other.locationId) return false
        return true
    }

    /**
     * Combines the same fields that equals compares, 31 times the running value each step. A null
     * trackId or socialCode adds 0, which keeps the hash consistent with equals.
     */
    override fun hashCode(): kotlin.Int {
        var result = cookie.hashCode()
        result = 31 * result + analyticsFromValue.hashCode()
        result = 31 * result + (trackId?.hashCode() ?: 0)
        result = 31 * result + (socialCode?.hashCode() ?: 0)
        result = 31 * result + locationId.hashCode()
        return result
    }

    override fun toString(): kotlin.String {
        return "Params(cookie=$cookie, analyticsFromValue=$analyticsFromValue, trackId=$trackId, socialCode=$socialCode, locationId=$locationId)"
    }
}
