/*
 * Holds an environment and a nullable track id as one input value, printed under the label Params.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.common.core.Environment

data class EnvironmentTrackParams(
    val environment: Environment,
    val trackId: String?
) {
    override fun toString(): String = "Params(environment=$environment, trackId=$trackId)"
}
