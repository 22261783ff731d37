package com.yandex.passport.internal.methods

import com.yandex.passport.api.PassportUid

/** An account's web session cookie for a host, made anew from its token; the cookie comes back (`PerformerSet` names its performer `updateAuthCookiePerformer`). */
internal class UpdateAuthCookieMethod(val uid: PassportUid, val host: String) : BaseMethod(MethodKind.UpdateAuthCookie) {

    override fun getArguments(): List<HandlerArgument<*>> =
        listOf(GetAccountByUidArgument(uid), HandlerArgument<String>(ParamKey.HOST, host))

    override fun getResultHandler(): BundleCodec = AuthCookieType.INSTANCE
}
