package com.yandex.passport.internal.methods

import com.yandex.passport.api.PassportUid

/** The page that shows an account's QR code, then returns to a url; the page's url comes back (`PerformerSet` names its performer `getQrLinkPerformer`). */
internal class GetQrLinkMethod(val uid: PassportUid, val returnUrl: String) : BaseMethod(MethodKind.GetQrLink) {

    override fun getArguments(): List<HandlerArgument<*>> =
        listOf(GetAccountByUidArgument(uid), HandlerArgument<String>(RequestParameterName.QR_PATH, returnUrl))

    override fun getResultHandler(): BundleCodec = GetAuthorizationUrlMethod.URL
}
