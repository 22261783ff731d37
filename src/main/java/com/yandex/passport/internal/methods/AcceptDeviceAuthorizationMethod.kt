package com.yandex.passport.internal.methods

import com.yandex.passport.api.PassportUid

/** Written (no file holds it; `PerformerSet` names its performer `acceptDeviceAuthorizationPerformer`): signs another device in as an account, by the code that device shows; nothing comes back. */
internal class AcceptDeviceAuthorizationMethod(val uid: PassportUid, val userCode: String) : BaseMethod(MethodKind.AcceptDeviceAuthorization) {

    override fun getArguments(): List<HandlerArgument<*>> =
        listOf(GetAccountByUidArgument(uid), HandlerArgument<String>(ParamKey.DEVICE_CODE, userCode))

    override fun getResultHandler(): BundleCodec = CodecHolder.UNIT
}
