package com.yandex.passport.internal.ui.domik.common

import com.yandex.passport.data.network.BackendRequest
import com.yandex.passport.data.network.CodeStatusResult
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.UidEventReporter
import com.yandex.passport.internal.ui.domik.DomikBaseTrack
import com.yandex.passport.internal.ui.domik.DomikState
import com.yandex.passport.internal.ui.domik.base.BaseDomikViewModel
import com.yandex.passport.internal.ui.util.SingleLiveEvent
import com.yandex.passport.internal.usecase.ui.RequestSmsUseCase

/**
 * A sign-in step's view model that confirms a phone number by sms (the sms steps' view models
 * extend it, passing what it takes by position, and `DomikStateCallback`, `DomikFlowCollector` read
 * it). An sms is asked for with [smsAuthUseCase]; the answer goes on as the step's
 * track ([process], [processTrack]), or, where a code was sent, to [smsCodeSentEvent] (the sms step's
 * fragment, `BaseSmsFragment`, restarts its resend timer from it); its progress shows
 * ([showProgress], posted: the request answers off the main thread).
 */
internal abstract class DomikBaseViewModelWithSms(
    val environmentDataMapper: EnvironmentDataMapper,
    val smsCodeVerificationRequest: BackendRequest,
    val smsAuthUseCase: RequestSmsUseCase,
    private val phonishReporter: UidEventReporter,
    private val loginProperties: LoginProperties,
) : BaseDomikViewModel() {

    val smsCodeSentEvent = SingleLiveEvent<CodeStatusResult>()

    fun process(state: DomikState) = processTrack(state as DomikBaseTrack)

    abstract fun processTrack(track: DomikBaseTrack)

    /** The step's errors, under the name the sms step posts to. */
    val errorCodeEvent get() = errorEvent

    fun showProgress(show: Boolean) = progressEvent.postValue(show)
}
