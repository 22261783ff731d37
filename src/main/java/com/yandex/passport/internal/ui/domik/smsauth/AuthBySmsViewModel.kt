package com.yandex.passport.internal.ui.domik.smsauth

import com.yandex.passport.data.network.BackendRequest
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.report.reporters.UidEventReporter
import com.yandex.passport.internal.ui.domik.common.DomikBaseViewModelWithSms
import com.yandex.passport.internal.usecase.ui.RequestSmsUseCase

/**
 * The view model of the step that signs in by an sms code (`AuthBySmsFragment`'s, which the host's
 * graph makes: `DomikComponent.newAuthBySmsViewModel`; `DomikFlowCollector` asks for an sms "to sign
 * in by" when the step's view model is one).
 */
internal abstract class AuthBySmsViewModel(
    environmentDataMapper: EnvironmentDataMapper,
    smsCodeVerificationRequest: BackendRequest,
    smsAuthUseCase: RequestSmsUseCase,
    phonishReporter: UidEventReporter,
    loginProperties: LoginProperties,
) : DomikBaseViewModelWithSms(environmentDataMapper, smsCodeVerificationRequest, smsAuthUseCase, phonishReporter, loginProperties)
