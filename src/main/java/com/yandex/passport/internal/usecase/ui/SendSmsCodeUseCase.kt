/*
 * Asks the server to send a phone confirmation code on the default dispatcher. The caller's
 * SmsCodeParams are copied into a PhoneConfirmParams request. The request also gets the host app's
 * package name and the environment converted to network data. The request's Result is returned
 * without change. sendSmsCode is the public entry point and only calls execute.
 */
package com.yandex.passport.internal.usecase.ui

import com.yandex.passport.common.common.ApplicationDetailsProvider
import com.yandex.passport.common.coroutine.CoroutineDispatchers
import com.yandex.passport.common.domain.UseCase
import com.yandex.passport.common.logger.LogLevel2
import com.yandex.passport.common.logger.Logger2
import com.yandex.passport.data.network.PhoneConfirmParams
import com.yandex.passport.data.network.CodeStatusResult as SmsCodeSendingResult
import com.yandex.passport.data.network.ResponseRequest
import com.yandex.passport.internal.network.mappers.EnvironmentDataMapper

internal class SendSmsCodeUseCase(
    coroutineDispatchers: CoroutineDispatchers,
    private val smsCodeSendingRequest: ResponseRequest,
    private val applicationDetailsProvider: ApplicationDetailsProvider,
    private val environmentDataMapper: EnvironmentDataMapper
) : UseCase<SmsCodeParams, SmsCodeSendingResult>(coroutineDispatchers.default) {

    override suspend fun execute(params: SmsCodeParams): Result<SmsCodeSendingResult> {
        // The check keeps the log call from running when logging is off.
        if (Logger2.isEnabled()) {
            Logger2.log(LogLevel2.DEBUG, null, "execute")
        }

        // confirmMethod is sent as its value field, and phoneNumber and country are passed on even
        // when null.
        return smsCodeSendingRequest.runOnDispatcher(
            PhoneConfirmParams(
                environment = with(environmentDataMapper) { params.environment.toEnvironmentData() },
                trackId = params.trackId,
                phoneNumber = params.phoneNumber,
                language = params.language,
                country = params.country,
                packageName = applicationDetailsProvider.packageName,
                confirmMethod = params.confirmMethod.value,
                authBySms = params.authBySms
            )
        )
    }

    /** The body under the name its suspended call's frame re-enters. */
    @JvmName("sendSmsCode")
    suspend fun sendSmsCode(params: SmsCodeParams): Result<SmsCodeSendingResult> = execute(params)
}
