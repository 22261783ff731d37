package com.yandex.passport.data.network

import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestExtras

/**
 * R8's `data.network.A3_2`, which `app/di/SwitchingProvider` 2 makes over the base urls, the common backend
 * query and the request extras, as the built request factories take their first two; the name is this
 * build's. Nothing calls a member of it.
 */
class ExtendedQueryRequestFactory(
    val requestCreator: BaseUrlProvider,
    val commonBackendQuery: CommonBackendQuery,
    val extras: RequestExtras,
)
