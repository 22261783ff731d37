package com.yandex.passport.internal.usecase.authorize

import com.yandex.passport.internal.PassportAccount

/**
 * The password typed on a sign-in's track submitted, through [AuthorizeByPasswordUseCase]; the
 * signed-in account or the failure comes back (the frame `SubmitContinuation` re-enters its submit
 * and boxes its Result).
 */
internal class SubmitUseCase(private val authorizeByPassword: AuthorizeByPasswordUseCase) {
    @JvmName("submit")
    suspend fun submit(params: SubmitParams): Result<PassportAccount> = authorizeByPassword.execute(params.request)
}

/** What [SubmitUseCase.submit] takes: the track's sign-in by login and password. */
internal data class SubmitParams(val request: AuthorizeRequest)
