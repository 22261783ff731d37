/*
 * Carries what a biometric session request needs and gives the master token's value to the request
 * code through TokenProvider.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

internal data class BiometricSessionParams(
        val masterToken: MasterToken,
        val environment: Environment,
        val flowId: String?,
        val biometricSessionId: String
) : TokenProvider {
    /**
     * The return type is nullable, so callers must handle a missing token.
     */
    override fun getToken(): String? = masterToken.value

    // Hashes in the order masterToken, flowId, environment, biometricSessionId
    override fun hashCode(): Int {
        // A null flowId adds 0, so two instances that differ only in a null flowId versus one
        // hashing to 0 collide.
        var result = masterToken.hashCode()
        result = 31 * result + (flowId?.hashCode() ?: 0)
        result = 31 * result + environment.hashCode()
        return 31 * result + biometricSessionId.hashCode()
    }

    /**
     * Output begins with "Params(" and lists flowId before environment.
     */
    override fun toString(): String =
        "Params(masterToken=$masterToken, flowId=$flowId, environment=$environment, " +
                "biometricSessionId=$biometricSessionId)"
}
