/*
 * Input of an environment, a track id and a client id; toString prints all three under Params.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.core.Environment

data class TrackParams(
    val environment: Environment,
    val trackId: String,
    val clientId: String,
) {
    override fun toString(): String =
        "Params(environment=$environment, trackId=$trackId, clientId=$clientId)"
}
