package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.data.network.DeviceAuthorizationSubmitParams
import com.yandex.passport.data.network.DeviceAuthorizationSubmitRequest
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.AcceptDeviceAuthorizationMethod
import conversion.uidToCore
import coroutines.runBlockingCatching

/**
 * Written (no file holds it; `PerformerSet` names it `acceptDeviceAuthorizationPerformer`): the
 * account of the method's uid signs the other device in by the code it shows (the backend's device
 * authorization submit, by the account's master token). An account without one fails.
 */
internal class AcceptDeviceAuthorizationPerformer(
    private val accountsRetriever: SynchronizedAccountProvider,
    private val submitRequest: DeviceAuthorizationSubmitRequest,
    private val exceptionMapper: ExceptionMapper,
) : MethodPerformer<AcceptDeviceAuthorizationMethod> {

    override fun perform(method: AcceptDeviceAuthorizationMethod): Result<Unit> = runBlockingCatching {
        val uid = method.uid.uidToCore()
        val account = accountsRetriever.getAccount().findByUid(uid) ?: throw AccountNotFoundException(uid)
        val masterToken = account.masterToken.value ?: throw ApiFailureException(uid)
        submitRequest.execute(DeviceAuthorizationSubmitParams(uid.environment, masterToken, method.userCode)).getOrThrow()
        Unit
    }.recoverCatching { throw exceptionMapper.map(it, invalidCredentials = ApiFailureException("The specified code is invalid.")) }
}
