/*
 * Signals a required captcha with its URL and key, using error "captcha.required" and an empty
 * track id.
 */
package com.yandex.passport.data.exceptions

class CaptchaRequiredException(
    val captchaUrl: String,
    val captchaKey: String
) : ErrorWithTrackIdException("captcha.required", "")
