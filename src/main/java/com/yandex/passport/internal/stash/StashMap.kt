package com.yandex.passport.internal.stash

import android.os.Parcel
import android.os.Parcelable

/** An account's stash: the extra values the library keeps with it, by key. */
data class StashMap(val map: Map<String, String>) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(map.size)
        map.forEach { (key, value) ->
            dest.writeString(key)
            dest.writeString(value)
        }
    }

    companion object {
        /** Reads the layout that writeToParcel writes, as ParcelableFactory's kind 5 does. */
        @JvmField
        val CREATOR: Parcelable.Creator<StashMap> = object : Parcelable.Creator<StashMap> {
            override fun createFromParcel(s: Parcel): StashMap =
                StashMap(LinkedHashMap<String, String>().apply { repeat(s.readInt()) { put(s.readString()!!, s.readString()!!) } })

            override fun newArray(size: Int): Array<StashMap?> = arrayOfNulls(size)
        }
    }
}
