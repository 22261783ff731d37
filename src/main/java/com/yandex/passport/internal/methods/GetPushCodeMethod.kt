package com.yandex.passport.internal.methods

import com.yandex.passport.api.PassportUid

/** The one-time code of a push's track for an account, by the push's track and id; the code (or none) comes back (`PerformerSet` names its performer `getPushCodePerformer`). */
internal class GetPushCodeMethod(val uid: PassportUid, val trackId: String?, val pushId: String?) : BaseMethod(MethodKind.GetPushCode) {

    override fun getArguments(): List<HandlerArgument<*>> = listOf(
        GetAccountByUidArgument(uid),
        HandlerArgument<String>(ParamKey.TRACK_ID, trackId),
        HandlerArgument<String>(RequestParameterName.PUSH_ID, pushId),
    )

    override fun getResultHandler(): BundleCodec = GetOtpByTrackMethod.OTP
}
