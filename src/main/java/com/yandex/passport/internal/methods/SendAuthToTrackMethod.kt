package com.yandex.passport.internal.methods

import com.yandex.passport.api.PassportUid

/**
 * Hands an account's sign-in to a track that another device opened (its uid under [CodecHolder.UID],
 * the track's id); nothing comes back (`PerformerSet` names its performer
 * `sendAuthToTrackPerformer`).
 */
internal class SendAuthToTrackMethod(val uid: PassportUid, val trackId: String) : BaseMethod(MethodKind.SendAuthToTrack) {

    override fun getArguments(): List<HandlerArgument<*>> =
        listOf(GetAccountByUidArgument(uid), HandlerArgument<String>(ParamKey.TRACK_ID, trackId))

    override fun getResultHandler(): BundleCodec = CodecHolder.UNIT
}
