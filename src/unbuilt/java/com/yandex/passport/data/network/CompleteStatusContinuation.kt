package com.yandex.passport.data.network

/**
 * Forwards params unchanged to performRequest on this request.
 */
internal suspend fun CompleteStatusRequest.send(params: CompleteStatusParams) = performRequest(params)
