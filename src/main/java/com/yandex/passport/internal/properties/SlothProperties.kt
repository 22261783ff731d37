/*
 * Writes the settings of an account's web sign-in page to a Parcel in the fixed order the shared
 * creator reads; the nested ProgressProperties is written inline by its own writeToParcel.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.EntityCreator

/** What a web sign-in page of an account opens with. Parcelled in the order EntityCreator(17) reads. */
data class SlothProperties(
    val uid: PassportUid,
    val progressProperties: ProgressProperties,
    val theme: Theme,
    val params: Map<String?, String?>,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        uid.writeToParcel(dest, flags)
        progressProperties.writeToParcel(dest, flags)
        dest.writeString(theme.name)
        // The map goes as its size and then each key and value string in turn: {"a" to "b"} writes
        // 1, "a", "b".
        dest.writeInt(params.size)
        params.forEach { (key, value) -> dest.writeString(key); dest.writeString(value) }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SlothProperties> = EntityCreator<SlothProperties>(17)
    }
}
