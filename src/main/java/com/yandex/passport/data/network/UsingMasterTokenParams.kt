/*
 * Bundles a master token with an install id and an environment, and acts as a TokenProvider whose
 * token comes from the master token's checkedToString. Equality and hashing cover all three
 * fields, so two params built from the same values are interchangeable as keys.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

internal class UsingMasterTokenParams(
    val masterToken: MasterToken,
    val installId: String,
    val environment: Environment
) : TokenProvider {

    override fun getToken(): String {
        return masterToken.checkedToString
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsingMasterTokenParams) return false

        if (masterToken != other.masterToken) return false
        if (installId != other.installId) return false
        if (environment != other.environment) return false

        return true
    }

    /**
     * Starting from the hash of masterToken, each later field is folded in as 31 * result + hash,
     * so the order of the fields affects the result.
     */
    override fun hashCode(): Int {
        var result = masterToken.hashCode()
        result = 31 * result + installId.hashCode()
        result = 31 * result + environment.hashCode()
        return result
    }

    override fun toString(): String {
        return "Params(masterToken=$masterToken, installId=$installId, environment=$environment)"
    }
}
