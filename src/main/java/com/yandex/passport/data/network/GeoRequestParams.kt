package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment
import kotlin.Pair

/**
 * locationId is the only field with a default. Every other field must be passed explicitly,
 * including the nullable ones.
 */
data class GeoRequestParams(
    val environment: Environment,
    val locationId: Long = 0,
    val placemark: String?,
    val gps: GeoPoint?,
    val productLocation: List<Any>,
    val deviceGeoLocation: List<Any>,
    val authToken: String?,
    val appId: String?,
    val appVersion: String?,
    val simRegion: Pair<*, *>,
    val deviceRegion: String?,
    val cookies: String?,
    val additionalParams: Map<String, Any>,
) {
    /**
     * Prints all fields in declaration order under the label Params.
     */
    override fun toString() = "Params(environment=$environment," +
            " locationId=$locationId," +
            " placemark=$placemark," +
            " gps=$gps," +
            " productLocation=$productLocation," +
            " deviceGeoLocation=$deviceGeoLocation," +
            " authToken=$authToken," +
            " appId=$appId," +
            " appVersion=$appVersion," +
            " simRegion=$simRegion," +
            " deviceRegion=$deviceRegion," +
            " cookies=$cookies," +
            " additionalParams=$additionalParams" +
            ")"

}
