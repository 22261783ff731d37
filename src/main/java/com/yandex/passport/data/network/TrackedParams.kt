/*
 * Holds a master token alongside its environment, location id, track id and an optional extra with
 * its tag.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

data class TrackedParams(
    val environment: Environment,
    val locationId: Long,
    val masterToken: MasterToken,
    val trackId: String,
    val extra: String?,
    val extraTag: String,
) : TokenProvider {
    /**
     * Only the master token value is handed out.
     */
    override fun getToken(): String? = masterToken.value
}
