/*
 * Groups a master token, environment, track id and optional flow id, and supplies the master
 * token's value through TokenProvider.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

data class TrackParams(
    val masterToken: MasterToken,
    val environment: Environment,
    val trackId: String,
    val flowId: String?
) : TokenProvider {
    override fun getToken() = masterToken.value

    // Hashes the fields in the order masterToken, trackId, flowId, environment
    override fun hashCode(): Int {
        // The data-class equals compares these same four fields, so equal instances keep equal
        // hashes.
        var result = masterToken.hashCode()
        result = 31 * result + trackId.hashCode()
        // A null flowId contributes 0.
        result = 31 * result + (flowId?.hashCode() ?: 0)
        return 31 * result + environment.hashCode()
    }

    override fun toString() =
        "Params(masterToken=$masterToken, trackId=$trackId, flowId=$flowId, environment=$environment)"
}
