package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.api.exception.AccountNotFoundException
import com.yandex.passport.api.exception.ApiFailureException
import com.yandex.passport.common.core.Uid
import com.yandex.passport.data.network.DeviceAuthorizationSubmitParams
import com.yandex.passport.data.network.DeviceAuthorizationSubmitRequest
import com.yandex.passport.internal.core.accounts.SynchronizedAccountProvider
import com.yandex.passport.internal.methods.AcceptDeviceAuthorizationMethod
import kotlinx.coroutines.runBlocking

/**
 * The account signs the other device in by the code it shows (the backend's device authorization
 * submit, by the account's master token; `PerformerSet` names it, its body is
 * `ExceptionWrappingCoroutine`). An account without one fails; the analytics source is not sent.
 */
internal class AcceptDeviceAuthorizationPerformer(
    private val accountsRetriever: SynchronizedAccountProvider,
    private val submitRequest: DeviceAuthorizationSubmitRequest,
    val exceptionMapper: ExceptionMapper,
) : MethodPerformer<AcceptDeviceAuthorizationMethod> {

    override fun perform(method: AcceptDeviceAuthorizationMethod): Result<Any?> =
        runBlocking(block = ExceptionWrappingCoroutine(method, this))

    @JvmName("acceptDeviceAuthorization")
    suspend fun acceptDeviceAuthorization(uid: Uid, analyticsFrom: String?, deviceCode: String): Result<Unit> = runCatching {
        val account = accountsRetriever.getAccount().findByUid(uid) ?: throw AccountNotFoundException(uid)
        val masterToken = account.masterToken.value ?: throw ApiFailureException(uid)
        submitRequest.execute(DeviceAuthorizationSubmitParams(uid.environment, masterToken, deviceCode)).getOrThrow()
        Unit
    }
}
