package com.yandex.passport.internal.core.linkage

import com.yandex.passport.data.network.AccountLinkageRequest
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper

/**
 * R8's `core.linkage.d_2`, which `app/di/factory/ServiceFactory` 8 makes over the linkage package's `e_2`,
 * taken as [LinkageStore] (a guess), a request, the credentials and the environment mapper; the name is this
 * build's. Nothing calls a member of it.
 */
class LinkageRefresher(
    val store: LinkageStore,
    val request: AccountLinkageRequest,
    val credentials: CredentialsProvider,
    val environmentDataMapper: EnvironmentDataMapper,
)
