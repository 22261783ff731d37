/*
 * Pairs an environment with an optional qrPath; toString labels the value Params.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

internal data class QrParams(
    val environment: Environment,
    val qrPath: String?
) {
    override fun toString(): String = "Params(environment=$environment, qrPath=$qrPath)"
}
