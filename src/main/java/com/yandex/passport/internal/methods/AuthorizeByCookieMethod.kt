package com.yandex.passport.internal.methods

import com.yandex.passport.internal.entities.CookieRequest

/** Written (no file holds it; `PerformerSet` names its performer `authorizeByCookiePerformer`): signs in with a web session's cookies; the account comes back. */
internal class AuthorizeByCookieMethod(val cookie: CookieRequest) : BaseMethod(MethodKind.AuthorizeByCookie) {

    override fun getArguments(): List<HandlerArgument<*>> = listOf(HandlerArgument<CookieRequest>(GetCodeByCookieMethod.COOKIE, cookie))

    override fun getResultHandler(): BundleCodec = PassportAccountResultType.INSTANCE
}
