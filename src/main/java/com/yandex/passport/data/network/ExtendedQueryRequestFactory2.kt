package com.yandex.passport.data.network

import com.yandex.passport.data.network.core.BaseUrlProvider
import com.yandex.passport.data.network.core.CommonBackendQuery
import com.yandex.passport.data.network.core.RequestExtras

/**
 * Written (R8's `data.network.R3_2`, in no other file; the first commit's `app/di/SwitchingProvider` 3 makes it over
 * the same three parts as [ExtendedQueryRequestFactory], case 2; the name is this build's). No file calls a member of it.
 */
class ExtendedQueryRequestFactory2(
    val requestCreator: BaseUrlProvider,
    val commonBackendQuery: CommonBackendQuery,
    val extras: RequestExtras,
)
