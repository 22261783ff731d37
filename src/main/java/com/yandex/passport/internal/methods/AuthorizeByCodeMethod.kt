package com.yandex.passport.internal.methods

import codec.TypeBase
import com.yandex.passport.internal.credentials.CredentialsProvider
import com.yandex.passport.internal.entities.Code

/** Signs in with an auth code and the client that asked for it; the account comes back (`AuthorizeByCodeCoroutine` reads it). */
internal class AuthorizeByCodeMethod(val authCode: Code, val credentials: CredentialsProvider?) : BaseMethod(MethodKind.AuthorizeByCode) {

    override fun getArguments(): List<HandlerArgument<*>> =
        listOf(HandlerArgument<Code>(CODE, authCode), HandlerArgument<CredentialsProvider>(CREDENTIALS, credentials))

    override fun getResultHandler(): BundleCodec = PassportAccountResultType.INSTANCE

    companion object {
        @JvmField val CODE = TypeBase("code", 3)
        @JvmField val CREDENTIALS = TypeBase(CredentialsType.INSTANCE.key, 1)
    }
}
