/*
 * Wraps a TrackId as AuthorizeParams2 for a track-based authorization. The environment is taken
 * once, at construction, from the track id, and the analytics source is the constant TRACK_ID.
 * Identity rests on trackId alone, since socialCode is always null.
 */
package com.yandex.passport.internal.usecase.authorize

import converters.coreEnvironment

internal class TrackIdParams(
    val trackId: com.yandex.passport.internal.entities.TrackId
) : com.yandex.passport.internal.usecase.authorize.AuthorizeParams2 {
    val socialCode: com.yandex.passport.api.SocialCode? = null

    /**
     * Always 0, because nothing in this class supplies a time.
     */
    override val timestamp: kotlin.Long = 0L
    /**
     * Computed from trackId, so equals and hashCode do not need to include it.
     */
    override val environment: com.yandex.passport.common.core.Environment = trackId.environment.coreEnvironment

    val analytics: com.yandex.passport.internal.analytics.AnalyticsFromValue =
        com.yandex.passport.internal.analytics.AnalyticsFromValue.TRACK_ID

    override val analyticsHelper: com.yandex.passport.internal.analytics.AnalyticsFromValue
        get() = analytics

    /**
     * Only trackId can differ between instances. The socialCode reference check always passes
     * because both sides are null.
     */
    override fun equals(other: Any?): kotlin.Boolean {
        if (this === other) return true
        if (other !is com.yandex.passport.internal.usecase.authorize.TrackIdParams) return false
        if (trackId != other.trackId) return false
        if (socialCode !== other.socialCode) return false
        return true
    }

    /**
     * A null socialCode adds 0, so the result depends only on trackId's hash.
     */
    override fun hashCode(): kotlin.Int {
        var result = trackId.hashCode()
        result = 31 * result + (socialCode?.hashCode() ?: 0)
        return result
    }

    override fun toString(): kotlin.String {
        return "Params(trackId=$trackId, socialCode=$socialCode)"
    }
}
