package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.entities.EntityCreator

/** An account with the two texts and the parameters that a user screen shows. Parcelled in the order EntityCreator(10) reads. */
data class UserProperties(
    val uid: PassportUid,
    val title: String?,
    val message: String?,
    val params: Map<String?, String?>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        uid.writeToParcel(dest, flags)
        dest.writeString(title)
        dest.writeString(message)
        dest.writeInt(params.size)
        params.forEach { (key, value) -> dest.writeString(key); dest.writeString(value) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserProperties> = EntityCreator<UserProperties>(10)
    }
}
