/*
 * Bundles an environment, a location id and a master token as request parameters.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

internal data class MasterTokenParams(
    val environment: Environment,
    val locationId: Long,
    val masterToken: String
) : TokenProvider {
    /**
     * Satisfies TokenProvider by returning the master token as is.
     */
    override fun getToken(): String = masterToken

    /**
     * The label reads Params rather than the class name.
     */
    override fun toString(): String =
        "Params(environment=$environment, locationId=$locationId, masterToken=$masterToken)"
}
