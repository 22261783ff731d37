package com.yandex.passport.data.network

/**
 * Forwards params unchanged to sendCompleteStatus on this request.
 */
internal suspend fun CompleteStatusRequest.send(params: CompleteStatusParams) = sendCompleteStatus(params)
