package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

internal data class EnvironmentParams(
    val environment: Environment
) {
    /**
     * Prints as "Params(...)" rather than the class name.
     */
    override fun toString(): String = "Params(environment=$environment)"
}
