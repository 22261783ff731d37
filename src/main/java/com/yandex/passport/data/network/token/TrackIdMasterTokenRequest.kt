/*
 * Declares a master-token request from TrackTokenParams to MasterToken. Unlike requests that
 * receive a response transformer, it builds one itself from the OAuthTokenResult and ErrorResponse
 * serializers. The base class also receives the name GetMasterTokenByTrackIdRequest.
 */
package com.yandex.passport.data.network.token

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.data.network.core.RequestExecutor as ResultTransformer
import com.yandex.passport.data.network.ErrorResponse
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ConfigurableApiRequest
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.network.BackendReporter
import response.RemoteCommandService as RxWrapper

/**
 * RxWrapper here is the aliased RemoteCommandService, not wrapper.RxWrapper. The base class takes
 * the reporter before the HTTP use case.
 */
internal class TrackIdMasterTokenRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    resultTransformer: ResultTransformer,
    override val requestFactory: WebAmProperties,
    masterTokenTombstoneManager: NetworkMarker
) : ConfigurableApiRequest<TrackTokenParams, MasterToken>(coroutineDispatchers, backendReporter, okHttpRequestUseCase, RxWrapper(OAuthTokenResult.serializer(), ErrorResponse.serializer()), resultTransformer, masterTokenTombstoneManager, "GetMasterTokenByTrackIdRequest")
