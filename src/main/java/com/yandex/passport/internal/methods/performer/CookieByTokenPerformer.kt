package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.entities.AuthCookie
import com.yandex.passport.internal.methods.UpdateAuthCookieMethod
import com.yandex.passport.internal.usecase.GetCookieByTokenUseCase
import com.yandex.passport.internal.usecase.UidHostParams
import conversion.uidToCore
import kotlinx.coroutines.runBlocking

/** The account's session cookie for the host (`PerformerSet` names it `updateAuthCookiePerformer`), made from its token ([GetCookieByTokenUseCase]). */
internal class CookieByTokenPerformer(
    private val getCookieByTokenUseCase: GetCookieByTokenUseCase,
    private val exceptionMapper: ExceptionMapper,
) : MethodPerformer<UpdateAuthCookieMethod> {

    override fun perform(method: UpdateAuthCookieMethod): Result<AuthCookie> = runBlocking {
        fetchAndStoreCookie(method.uid.uidToCore(), method.host)
    }

    /** The method's work, suspending (its frame is `SecondaryStateMachine`). */
    @JvmName("fetchAndStoreCookie")
    suspend fun fetchAndStoreCookie(uid: Uid, host: String): Result<AuthCookie> =
        getCookieByTokenUseCase.runOnDispatcher(UidHostParams(uid, host))
            .recoverCatching { throw exceptionMapper.map(it) }
}
