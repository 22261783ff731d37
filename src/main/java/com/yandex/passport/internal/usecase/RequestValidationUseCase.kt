package com.yandex.passport.internal.usecase

import okhttp3.Request

/**
 * A request is sent only to a host the params allow (the frame `ValidateContinuation` keeps its
 * [RequestValidationParams]).
 */
internal class RequestValidationUseCase {
    suspend fun validateRequest(params: RequestValidationParams): Boolean =
        params.request.url.host in params.allowedHosts
}

/** What [RequestValidationUseCase.validateRequest] takes: the request and the hosts it may go to. */
internal data class RequestValidationParams(val request: Request, val allowedHosts: Set<String>)
