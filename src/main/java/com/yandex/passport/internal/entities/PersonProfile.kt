/*
 * Holds a person's display name, first and last names, birthday text, optional gender and list of
 * display names. It writes them to a Parcel in a fixed order. The companion supplies the shared
 * creator and a yyyy-MM-dd formatter.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Gender
import com.yandex.passport.data.network.EntityCreator
import java.text.SimpleDateFormat
import java.util.Locale

data class PersonProfile(
    val displayName: String?,
    val firstName: String?,
    val lastName: String?,
    val birthday: String?,
    val gender: Gender?,
    val displayNames: ArrayList<String>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(displayName)
            writeString(firstName)
            writeString(lastName)
            writeString(birthday)

            // Gender is an enum and can be null
            if (gender == null) {
                parcel.writeInt(0)
            } else {
                // After the 1 flag comes the constant's name, so a reader must look the constant
                // up by name; renaming a Gender constant changes the written data.
                parcel.writeInt(1)
                writeString(gender.name)
            }

            writeStringList(displayNames)
        }
    }

    override fun describeContents() = 0

    companion object {
        // Shared creator, picked by its type index.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PersonProfile> = EntityCreator<PersonProfile>(23)

        /**
         * The pattern gives text such as 2000-01-31, and Locale.US keeps the output independent of
         * the device locale.
         */
        val DATE_ISO_8601 = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    }

}
