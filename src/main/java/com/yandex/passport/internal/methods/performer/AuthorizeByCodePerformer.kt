package com.yandex.passport.internal.methods.performer

import com.bumptech.glide.ExceptionMapper
import com.yandex.passport.internal.PassportAccount
import com.yandex.passport.internal.methods.AuthorizeByCodeMethod
import com.yandex.passport.internal.usecase.authorize.GetMasterTokenByCodeUseCase
import kotlinx.coroutines.runBlocking

/**
 * Signs in with an auth code, through [authorizeByCode] (`PerformerSet` names it,
 * `AuthorizeByCodeCoroutine` reads its use case and mapper).
 */
internal class AuthorizeByCodePerformer(
    val authorizeByCodeUseCase: GetMasterTokenByCodeUseCase,
    val exceptionMapper: ExceptionMapper,
) : MethodPerformer<AuthorizeByCodeMethod> {

    override fun perform(method: AuthorizeByCodeMethod): Result<PassportAccount> = runBlocking { authorizeByCode(method) }
}
