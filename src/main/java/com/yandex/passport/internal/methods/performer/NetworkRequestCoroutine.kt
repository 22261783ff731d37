/*
 * Suspending helper on GetTrackPayloadPerformer that sends its getTrackPayloadRequest with the
 * uid, the master token passed as account, the consumer package name and environment data from
 * environmentDataMapper, returning the request's result.
 */
package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Environment
import com.yandex.passport.data.network.MasterTokenRequestParams

internal suspend fun GetTrackPayloadPerformer.NetworkRequestCoroutine(environment: Environment, uid: Long, consumerPackage: String, account: MasterToken) = getTrackPayloadRequest.runOnDispatcher(
    MasterTokenRequestParams(
        uid = uid,
        masterToken = account,
        environmentData = environmentDataMapper.map(environment),
        consumerPackageName = consumerPackage
    )
)
