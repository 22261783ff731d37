/*
 * Declares an API request whose typed result is an Intent, with JSONObject as the first type
 * parameter. It provides only requestFactory and forwards both transformers to ApiRequestUseCase.
 */
package com.yandex.passport.data.network

import android.content.Intent
import com.bumptech.glide.c_2
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.core.IntentFactory
import com.yandex.passport.common.network.OkHttpRequestUseCase
import com.yandex.passport.data.network.core.ApiRequestUseCase
import com.yandex.passport.internal.network.BackendReporter
import org.json.JSONObject

/**
 * The super call passes backendReporter before okHttpRequestUseCase, the reverse of this
 * constructor's order.
 */
class ResultTransformingRequest(
    coroutineDispatchers: CoroutineDispatchers,
    okHttpRequestUseCase: OkHttpRequestUseCase,
    backendReporter: BackendReporter,
    responseTransformer: c_2,
    resultTransformer: IntentFactory,
    override val requestFactory: ResultTransformingRequestFactory
): ApiRequestUseCase<JSONObject, Intent>(
    coroutineDispatchers,
    backendReporter,
    okHttpRequestUseCase,
    responseTransformer,
    resultTransformer
)
