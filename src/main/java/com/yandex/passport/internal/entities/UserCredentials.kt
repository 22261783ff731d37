/*
 * Login credentials tied to an environment, with an optional avatar URL, parcelled field by field.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.data.network.EntityCreator

data class UserCredentials(
    val environment: Environment,
    val login: String,
    val password: String,
    val avatarUrl: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The environment is written first as a nested Parcelable, then login, password and
        // avatarUrl; reading must follow this order.
        dest.writeParcelable(environment, flags)
        dest.writeString(login)
        dest.writeString(password)
        dest.writeString(avatarUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserCredentials> = EntityCreator(27)
    }
}
