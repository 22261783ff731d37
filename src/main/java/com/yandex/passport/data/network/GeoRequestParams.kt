/*
 * Holds the inputs of a geo request as one data class. These cover the environment, an optional
 * uid and point, allowed and blocked location lists, device, package, app and region details, and
 * cookies in a map. Only locationId has a default, 0, so every nullable field must still be
 * passed, even as null.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment
import kotlin.Pair

data class GeoRequestParams(
    val environment: Environment,
    val locationId: Long = 0,
    val uid: String?,
    val point: GeoPoint?,
    val allowedLocations: List<Any>,
    val blockedLocations: List<Any>,
    val deviceGeoLocation: String?,
    val packageName: String?,
    val appId: String?,
    val appVersion: Pair<*, *>,
    val userRegion: String?,
    val deviceRegion: String?,
    val vpnBlockerCookies: Map<String, Any>,
) {
    /**
     * Prints every field under the name Params, including the uid and the cookie map.
     */
    override fun toString() = "Params(environment=$environment," +
            " locationId=$locationId," +
            " uid=$uid," +
            " point=$point," +
            " allowedLocations=$allowedLocations," +
            " blockedLocations=$blockedLocations," +
            " deviceGeoLocation=$deviceGeoLocation," +
            " packageName=$packageName," +
            " appId=$appId," +
            " appVersion=$appVersion," +
            " userRegion=$userRegion," +
            " deviceRegion=$deviceRegion," +
            " vpnBlockerCookies=$vpnBlockerCookies" +
            ")"

}
