package com.yandex.passport.data.network

import okhttp3.Request

/**
 * The request factory that the frame `PhoneConfirmContinuation` names (its one suspend function
 * `execute`, one argument, a `RequestPayload` kept across a suspension): the sms code sent to a
 * track's phone number, over `PhoneConfirmParams`; [ResponseRequestFactory], the request of those
 * params, implements it.
 */
internal interface PhoneConfirmRequestFactory {
    suspend fun execute(params: PhoneConfirmParams): Request
}
