package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase

/**
 * The registration's phone step (the phone number screen's view model runs it). The number typed
 * goes on the registration's track (its properties' phone number, which the sms steps read) and the
 * backend is asked to send it an sms code ([SendSmsCodeUseCase]); the callback gets that track and
 * the answer, or its failure.
 */
class StartRegistrationUseCase internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val sendSmsCode: SendSmsCodeUseCase,
) : UseCase<RegTrackParams, Unit>(coroutineDispatchers.io) {

    override suspend fun handleEvent(params: RegTrackParams) {
        val track = params.regTrack.let { it.copy(properties = it.properties.copy(phoneNumber = params.phone)) }
        val answer = sendSmsCode.runOnDispatcher(smsCodeParams(track, params.phone, null, false))
        params.callback(track, answer)
    }
}

/** R8's name of [StartRegistrationUseCase] (the call confirmation's view model takes it as its startRegistrationUseCase). */
typealias EbsStateType = StartRegistrationUseCase
