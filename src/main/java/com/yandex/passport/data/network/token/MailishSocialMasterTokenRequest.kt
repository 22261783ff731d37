/*
 * Declares a master-token request that takes MailishSocialMasterTokenParams and yields a
 * MasterToken. It adds no members of its own: all its behavior comes from ConfigurableApiRequest,
 * which receives the injected transformers, the marker and the fixed name
 * GetMasterTokenByMailishSocialTaskIdRequest.
 */
package com.yandex.passport.data.network.token

import com.bumptech.glide.a_2
import com.bumptech.glide.c_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ConfigurableApiRequest
import com.yandex.passport.data.network.core.NetworkMarker
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.network.BackendReporter

/**
 * The base constructor takes the reporter before the HTTP use case, which is the reverse of this
 * class's parameter order. Keep that order when adding arguments.
 */
internal class MailishSocialMasterTokenRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: a_2,
    resultTransformer: c_2,
    override val requestFactory: QueryHost,
    masterTokenTombstoneManager: NetworkMarker
) : ConfigurableApiRequest<MailishSocialMasterTokenParams, MasterToken>(coroutineDispatchers, backendReporter, okHttpRequestUseCase, responseTransformer, resultTransformer, masterTokenTombstoneManager, "GetMasterTokenByMailishSocialTaskIdRequest") {}
