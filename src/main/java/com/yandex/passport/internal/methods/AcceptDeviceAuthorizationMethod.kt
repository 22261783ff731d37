package com.yandex.passport.internal.methods

import com.yandex.passport.api.PassportUid

/**
 * Signs another device in as an account ([environmentUid]), by the code that device shows
 * ([deviceParam]), with the host's analytics source ([analyticsParam], may be none); nothing comes
 * back (`ExceptionWrappingCoroutine` reads it).
 */
internal class AcceptDeviceAuthorizationMethod(uid: PassportUid, analyticsFrom: String?, userCode: String) :
    BaseMethod(MethodKind.AcceptDeviceAuthorization) {

    val environmentUid = UidArgument(CodecHolder.UID.getKey(), uid)
    val analyticsParam = HandlerArgument<String?>(ParamKey.FROM_VALUE_KEY, analyticsFrom)
    val deviceParam = HandlerArgument<String>(ParamKey.DEVICE_CODE, userCode)

    override fun getArguments(): List<HandlerArgument<*>> = listOf(environmentUid, analyticsParam, deviceParam)

    override fun getResultHandler(): BundleCodec = CodecHolder.UNIT
}
