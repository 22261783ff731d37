package com.yandex.passport.internal.methods

import com.yandex.passport.api.PassportUid

/**
 * What a track carries for an account, by the account's uid (under [CodecHolder.UID]) and the
 * track's id; the payload (or none) is its result (`GetTrackPayloadPerformer` reads it).
 */
internal class GetTrackPayloadMethod(uid: PassportUid, trackId: String) : BaseMethod(MethodKind.GetTrackPayload) {

    val uidRequest = GetAccountByUidArgument(uid)
    val trackRequest = HandlerArgument<String>(ParamKey.TRACK_ID, trackId)

    override fun getArguments(): List<HandlerArgument<*>> = listOf(uidRequest, trackRequest)

    override fun getResultHandler(): BundleCodec = TrackPayloadType.INSTANCE
}
