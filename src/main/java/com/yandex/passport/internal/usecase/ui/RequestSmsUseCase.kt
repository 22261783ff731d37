package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.internal.ui.ErrorWithCause
import com.yandex.passport.internal.ui.domik.DomikBaseTrack
import conversion.toCoreEnvironment
import java.util.Locale

/**
 * Asks the backend to send an sms code to the phone number of the track's sign-in
 * ([SendSmsCodeUseCase]; the relogin and sms screens run it with the callbacks of [SmsAuthParams]).
 * Progress shows while it runs; the answer goes to onSmsRequested, a failure to onError. An answer
 * that gives no code length sent no code: the number is confirmed already, and the track goes on
 * (onPhoneConfirmed).
 */
class RequestSmsUseCase internal constructor(
    coroutineDispatchers: CoroutineDispatchers,
    private val sendSmsCode: SendSmsCodeUseCase,
) : UseCase<SmsAuthParams, Unit>(coroutineDispatchers.io) {

    override suspend fun handleEvent(params: SmsAuthParams) {
        val track = params.track as DomikBaseTrack
        params.onProgress(true)
        val answer = sendSmsCode.runOnDispatcher(
            smsCodeParams(track, track.properties.phoneNumber, params.country, params.authBySms)
        )
        params.onProgress(false)
        answer.fold(
            { if (it.codeLength < 0) params.onPhoneConfirmed(track) else params.onSmsRequested(track, it) },
            { params.onError(it.toErrorWithCause()) },
        )
    }

    /** The request under the name its suspended call's frame re-enters. */
    suspend fun requestSms(params: SmsAuthParams) = handleEvent(params)

    /** The sms asked for as the sign-in itself (its code signs in), under the name the frame `LoginContinuation` re-enters. */
    suspend fun requestLogin(params: SmsAuthParams) = handleEvent(params.copy(authBySms = true))
}

/** What [SendSmsCodeUseCase] sends for a sign-in's [track]: its environment, its track and the language of its screens. */
internal fun smsCodeParams(track: DomikBaseTrack, phoneNumber: String?, country: String?, authBySms: Boolean) =
    SmsCodeParams(
        track.properties.filter.primaryEnvironment.toCoreEnvironment(),
        track.trackId.orEmpty(),
        phoneNumber,
        track.properties.lang ?: Locale.getDefault().language,
        country,
        authBySms = authBySms,
    )

/** A failure as the screens show it: the code its message names, or "unknown error". */
internal fun Throwable.toErrorWithCause() = ErrorWithCause(message ?: "unknown error", this)
