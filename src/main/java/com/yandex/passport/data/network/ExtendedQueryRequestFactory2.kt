package com.yandex.passport.data.network

import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestExtras

/**
 * R8's `data.network.R3_2`, which `app/di/SwitchingProvider` 3 makes over the same three parts as
 * [ExtendedQueryRequestFactory], case 2; the name is this build's. Nothing calls a member of it.
 */
class ExtendedQueryRequestFactory2(
    val requestCreator: BaseUrlProvider,
    val commonBackendQuery: CommonBackendQuery,
    val extras: RequestExtras,
)
