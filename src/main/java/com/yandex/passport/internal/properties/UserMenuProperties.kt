/*
 * Holds the theme, environment, progress settings and custom web params for a user menu, and
 * writes them to a Parcel in declaration order. Reading them back is done by EntityCreator.
 */
package com.yandex.passport.internal.properties

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Theme
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.internal.entities.EntityCreator

data class UserMenuProperties(
    val theme : Theme,
    val environment : Environment,
    val progressProperties : ProgressProperties,
    val customWebParams : LinkedHashMap<String, String>
) : Parcelable {

    @Override override fun describeContents() = 0

    @Override override fun writeToParcel(dest : Parcel, flags : Int) {
        // The theme is written by constant name, so renaming a Theme constant breaks reading of
        // parcels written before the rename.
        dest.writeString(theme.name)
        // writeParcelable also records the class, unlike the direct writeToParcel call used for
        // progressProperties.
        dest.writeParcelable(environment, flags)
        progressProperties.writeToParcel(dest, flags)
        // Custom params are written as their count followed by key and value strings in insertion
        // order. An empty map writes just 0.
        dest.writeInt(customWebParams.size)
        for ((key, value) in customWebParams) {
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR : Parcelable.Creator<UserMenuProperties> =
            EntityCreator<UserMenuProperties>(28)
    }
}
