package com.yandex.passport.internal.methods

import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.entities.TrackId

/**
 * Asks for the one-time code of a push's track: the account's uid (under [CodecHolder.UID]) and the
 * track (under [TrackIdType]) are its arguments, the code (or none) its result.
 */
internal class GetOtpByTrackMethod(val uid: PassportUid, val trackId: TrackId) : BaseMethod(MethodKind.GetOtpByTrack) {

    override fun getArguments(): List<HandlerArgument<*>> =
        listOf(GetAccountByUidArgument(uid), HandlerArgument<TrackId>(TrackIdType.INSTANCE, trackId))

    override fun getResultHandler(): BundleCodec = OTP

    companion object {
        @JvmField
        val OTP: BundleCodec = object : BundleCodec {
            override fun getKey(): String = "otp"

            override fun readFrom(bundle: android.os.Bundle): Any? = bundle.getString(key)

            override fun writeTo(bundle: android.os.Bundle, value: Any?) = bundle.putString(key, value as String?)
        }
    }
}
