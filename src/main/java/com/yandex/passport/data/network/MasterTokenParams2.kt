/*
 * Request parameters that carry a MasterToken, whose raw value getToken returns to TokenProvider
 * users.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

data class MasterTokenParams2(
    val locationId: Long,
    val masterToken: MasterToken,
    val environment: Environment,
    val service: String,
    val brand: String,
) : TokenProvider {
    override fun getToken() = masterToken.value

    /**
     * Folds the five properties together with the factor 31, starting from masterToken. It covers
     * the same properties as the generated equals, so equal instances get the same hash.
     */
    override fun hashCode(): Int {
        var result = masterToken.hashCode()
        result = 31 * result + environment.hashCode()
        result = 31 * result + locationId.hashCode()
        result = 31 * result + service.hashCode()
        result = 31 * result + brand.hashCode()
        return result
    }

    override fun toString() =
        "Params(masterToken=$masterToken, environment=$environment, locationId=$locationId, service=$service, brand=$brand)"
}
