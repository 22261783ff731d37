package com.yandex.passport.internal.usecase.ui

/**
 * Written (the sms sign-in's params, [SmsAuthParams], name them; no file holds them): what its
 * callbacks take and give, an sms asked for a track and its code's confirmation, the phone confirmed,
 * a refusal that signs the account out. No built file reads a member of them yet.
 */
internal class SmsResult<T>

internal class CodeConfirmationResult

internal class PhoneConfirmationResult

internal class LogoutError
