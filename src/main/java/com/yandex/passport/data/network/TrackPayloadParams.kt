/*
 * Pairs an Environment with a track id as request parameters; toString labels them Params.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

data class TrackPayloadParams(
    val environment: Environment,
    val trackId: String
) {
    override fun toString() = "Params(environment=$environment, trackId=$trackId)"
}
