package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.EntityCreator

/** The theme and account that a sign-in is set up with. Parcelled in the order EntityCreator(20) reads. */
data class LoginSettings(
    val theme: Theme,
    val uid: PassportUid,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(theme.name)
        uid.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LoginSettings> = EntityCreator<LoginSettings>(20)
    }
}
