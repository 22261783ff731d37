package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.internal.ui.domik.DomikState as Track
import common.either.Either

/**
 * Caller-supplied callbacks handle each step; country may be left null (last, as both callers pass the
 * others by position).
 */
internal data class SmsAuthParams(
    val track: Track,
    val authBySms: Boolean,
    val onSmsRequested: (Track, String) -> SmsResult<CodeConfirmationResult>,
    val onPhoneConfirmed: (PhoneConfirmationResult) -> Either<Unit, LogoutError>,
    val onError: (Throwable) -> Unit,
    val onProgress: (Boolean) -> Unit,
    val country: String? = null,
)
