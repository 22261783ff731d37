package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.CookieRequest

/** Signs in with a web session's cookies; the account comes back (`PerformerSet` names its performer `authorizeByCookiePerformer`). */
internal class AuthorizeByCookieMethod(val cookie: CookieRequest) : BaseMethod(MethodKind.AuthorizeByCookie) {

    override fun getArguments(): List<HandlerArgument<*>> = listOf(HandlerArgument<CookieRequest>(GetCodeByCookieMethod.COOKIE, cookie))

    override fun getResultHandler(): BundleCodec = PassportAccountResultType.INSTANCE
}
