/*
 * Bundles environment, location id, client credentials, an optional master token and uid for one
 * request; toString prints every field, labelled Params.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment

internal data class RequestParams2(
    val environment: Environment,
    val locationId: Long,
    val clientId: String,
    val clientSecret: String,
    val masterToken: MasterToken?,
    val uid: Long
) {
    override fun toString() =
        "Params(environment=$environment, locationId=$locationId, clientId=$clientId, " +
            "clientSecret=$clientSecret, masterToken=$masterToken, uid=$uid)"
}
