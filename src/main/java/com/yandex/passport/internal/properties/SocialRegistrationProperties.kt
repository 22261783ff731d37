/*
 * Holds an optional uid and message and writes them to a Parcel, with reading done by
 * EntityCreator.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.internal.entities.EntityCreator

data class SocialRegistrationProperties(val uid : PassportUid?, val message : String?) : Parcelable {

    @Override
    override fun describeContents() = 0

    @Override
    override fun writeToParcel(dest : Parcel, flags : Int) {
        // A presence flag comes before the uid. Null writes only 0, while a uid writes 1 followed
        // by the uid's own data.
        if (uid == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            uid.writeToParcel(dest, flags)
        }
        dest.writeString(message)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR : Parcelable.Creator<SocialRegistrationProperties> =
            EntityCreator<SocialRegistrationProperties>(25)
    }
}
