/*
 * Holds the settings for binding a phone to an account and writes them into an Android Parcel;
 * CREATOR comes from EntityCreator.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportUid
import com.yandex.passport.api.Theme
import com.yandex.passport.internal.entities.EntityCreator
import com.yandex.passport.internal.entities.Partitions

data class BindPhoneProperties(
    val theme: Theme,
    val uid: PassportUid,
    val phoneNumber: String?,
    val isPhoneEditable: Boolean,
    val webAmProperties: WebAmProperties?,
    val partitions: Partitions,
    val headers: LinkedHashMap<String, String>,
) : Parcelable {

    /**
     * Fixed write order: theme name, uid, phone, editable flag as 1/0, optional web properties,
     * partition ids, headers; a reader must follow it.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(theme.name)
        uid.writeToParcel(dest, flags)
        dest.writeString(phoneNumber)
        dest.writeInt(if (isPhoneEditable) 1 else 0)
        // A 0 or 1 tells a reader whether web properties follow.
        if (webAmProperties == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            webAmProperties.writeToParcel(dest, flags)
        }
        dest.writeStringList(partitions.map { it.itemId })
        // Count, then each key and value: {a=1} writes 1, "a", "1".
        dest.writeInt(headers.size)
        headers.forEach {
            dest.writeString(it.key)
            dest.writeString(it.value)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<BindPhoneProperties> =
            EntityCreator<BindPhoneProperties>(12)
    }
}
