/*
 * Optional phone, email and name fields that travel between components as a Parcelable, each
 * written as a possibly-null string.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.data.network.EntityCreator

data class TurboAuthParams(
    val phoneNumber: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?
) : Parcelable {

    /**
     * Copy constructor that takes all four fields from another instance.
     */
    constructor(params: TurboAuthParams) :
        this(params.phoneNumber, params.email, params.firstName, params.lastName)

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields go out in declaration order; null values are written as null strings, so reading must
     * use the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(email)
        dest.writeString(firstName)
        dest.writeString(lastName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TurboAuthParams> = EntityCreator(26)
    }
}
