package com.yandex.passport.common.core

import android.os.Parcel
import android.os.Parcelable
import parcelable.TypedParcelCreator

/**
 * A tag the backend gives a user (`UserInfoCore.tags`); a user it tags with none gets
 * [DEFAULT_TAGS] (this build's one "default" tag, a stand-in for the library's own list). It parcels
 * as its string (TypedParcelCreator 18, R8's common.core.e_2).
 */
data class UserTag(val value: String) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TypedParcelCreator(18) as Parcelable.Creator<UserTag>

        @JvmField
        val DEFAULT_TAGS: List<UserTag> = listOf(UserTag("default"))
    }
}
