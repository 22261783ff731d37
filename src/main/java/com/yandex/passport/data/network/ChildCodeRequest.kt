package com.yandex.passport.data.network

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.core.TokenProvider

/**
 * A child account's code asked by its parent: the parent's uid and master token, the environment,
 * the client (none when the caller gives none) and the child's uid (named as `GetChildCodeUseCase`
 * builds it).
 */
internal data class ChildCodeRequest(
    val parentUid: Long,
    val masterToken: MasterToken,
    val environment: Environment,
    val clientId: String?,
    val clientSecret: String?,
    val childUid: String,
) : TokenProvider {
    override fun getToken(): String? = masterToken.value
}
