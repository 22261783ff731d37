package com.yandex.passport.internal.interaction

import com.yandex.passport.data.network.BackendRequest
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.ui.ErrorMapper
import com.yandex.passport.internal.ui.domik.RegTrack

/**
 * The interaction that verifies a registration's sms code (the call-code step's view model
 * `domik/call/CallSmsCodeViewModel` registers one), made as [LoginInteraction]'s mapper-and-request
 * form is (environment mapper, verification request, error mapper), with what a verified track goes
 * on to ([continuation]). No step here enters the code, so nothing asks it to
 * verify.
 */
internal class SmsCodeVerificationInteraction(
    val environmentDataMapper: EnvironmentDataMapper,
    val smsCodeVerificationRequest: BackendRequest,
    val errors: ErrorMapper,
    val continuation: (RegTrack) -> Any?,
) : BaseInteractor()
