/*
 * Defines a generic request that takes its factory and response transformer from the constructor
 * and otherwise defers to DefaultSerializerApiRequest. The factory both overrides the
 * requestFactory property and is returned by requestFactory(), so both give the same object.
 */
package com.yandex.passport.data.network

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.AccountRequestFactory
import com.yandex.passport.data.network.core.DefaultSerializerApiRequest
import com.yandex.passport.data.network.core.RequestFactory
import com.yandex.passport.internal.network.BackendReporter

/**
 * A request whose answer the handed-in transformer decodes ([ClockedResponseParser] for a master
 * token, the phonish answer's decoder for [RegisterPhonishResult]).
 */
internal class ResponseTransformRequest<P, R>(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: AccountRequestFactory,
    override val requestFactory: RequestFactory<P>
) : DefaultSerializerApiRequest<P, R>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer
) {
    /**
     * Returns the constructor's factory; Kotlin lets this function share its name with the
     * property.
     */
    fun requestFactory(): RequestFactory<P> =
        requestFactory
}
