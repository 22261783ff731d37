/*
 * Holds the environment for a request; toString prints it as Params.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

data class EnvironmentParams(
    val environment: Environment
) {
    override fun toString() = "Params(environment=$environment)"
}
