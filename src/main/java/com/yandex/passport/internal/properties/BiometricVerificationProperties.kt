/*
 * Holds the user, optional flow id and theme for a biometric check and writes them to an Android
 * Parcel; CREATOR comes from EntityCreator.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.EntityCreator

data class BiometricVerificationProperties(
    val uid: PassportUid,
    val flowId: String?,
    val theme: Theme,
) : Parcelable {

    override fun toString(): String =
        "BiometricVerificationPropertiesImpl(uid=$uid, flowId=$flowId, theme=$theme)"

    /**
     * The order differs from the other properties classes: uid first, then flowId (may be null),
     * then theme by enum name last.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        uid.writeToParcel(dest, flags)
        dest.writeString(flowId)
        dest.writeString(theme.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BiometricVerificationProperties> =
            EntityCreator<BiometricVerificationProperties>(13)
    }
}
