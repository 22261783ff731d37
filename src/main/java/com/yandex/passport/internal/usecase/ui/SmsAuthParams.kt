package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.data.network.CodeStatusResult
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.domik.DomikState as Track

/**
 * The params of [RequestSmsUseCase]. Caller-supplied callbacks handle each step (the sms sent, for
 * the track and the backend's answer; the number found confirmed; an error; the progress); country
 * may be left null (last, as both callers pass the others by position).
 */
data class SmsAuthParams(
    val track: Track,
    val authBySms: Boolean,
    val onSmsRequested: (Track, CodeStatusResult) -> Any?,
    val onPhoneConfirmed: (Track) -> Any?,
    val onError: (ErrorWithCause) -> Any?,
    val onProgress: (Boolean) -> Any?,
    val country: String? = null,
)
