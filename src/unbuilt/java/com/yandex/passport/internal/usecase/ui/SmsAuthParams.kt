package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.internal.ui.domik.Track

/**
 * Caller-supplied callbacks handle each step; country may be left null.
 */
internal data class SmsAuthParams(
    val track: Track,
    val country: String? = null,
    val authBySms: Boolean,
    val onSmsRequested: (Track, String) -> SmsResult<CodeConfirmationResult>,
    val onPhoneConfirmed: (PhoneConfirmationResult) -> Either<Unit, LogoutError>,
    val onError: (Throwable) -> Unit,
    val onProgress: (Boolean) -> Unit,
)
