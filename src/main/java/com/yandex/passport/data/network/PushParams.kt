/*
 * Carries the inputs for a push subscription request and exposes the master token through
 * TokenProvider. equals, hashCode and toString are hand-written, and none of them use masterToken.
 * Two params that differ only in their token therefore compare equal and hash alike, and the token
 * never shows up in toString output.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

data class PushParams(
    val environment: Environment,
    val uidString: String,
    val pushPlatform: String?,
    val locationId: Long?,
    /** The account's master token, which the push subscriber hands in (the tombstone-aware request reads it). */
    val masterToken: String,
) : TokenProvider {
    override fun getToken(): String = masterToken

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushParams) return false
        if (environment != other.environment) return false
        if (uidString != other.uidString) return false
        if (pushPlatform != other.pushPlatform) return false
        return if (locationId != other.locationId) false else true
    }

    /**
     * Fields are folded in the order environment, uid, platform, location, with a multiplier of
     * 31. A null platform or location counts as 0.
     */
    override fun hashCode(): Int {
        val result: Int = environment.hashCode()
        val result2: Int = (result * 31) + uidString.hashCode()
        return ((result2 * 31) + (pushPlatform?.hashCode() ?: 0)) * 31 + (locationId?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "Params(environment=$environment, uidString=$uidString, pushPlatform=$pushPlatform, locationId=$locationId)"
    }
}
