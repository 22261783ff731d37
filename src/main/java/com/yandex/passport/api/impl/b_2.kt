package com.yandex.passport.api.impl

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.Theme
import parcelable.TypedParcelCreator

/**
 * A sign-in value of a theme, an environment, string parameters and two flags, parcelled by
 * TypedParcelCreator 12 (the theme by name, as the library's properties carry it). The name is R8's.
 */
data class b_2(
    val theme: Theme,
    val environment: Environment?,
    val parameters: Map<String?, String?>,
    val firstFlag: Boolean,
    val secondFlag: Boolean,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(theme.name)
        dest.writeParcelable(environment, flags)
        dest.writeInt(parameters.size)
        parameters.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
        dest.writeInt(if (firstFlag) 1 else 0)
        dest.writeInt(if (secondFlag) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR = TypedParcelCreator(12) as Parcelable.Creator<b_2>
    }
}
