/*
 * Wraps a single Environment as a request parameter; toString labels it Params.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment

data class EnvironmentParams3(val environment: Environment) {
    override fun toString() = "Params(environment=$environment)"
}
