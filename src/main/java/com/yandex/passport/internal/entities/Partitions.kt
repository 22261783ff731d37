/*
 * Wraps a list of FilterItem partitions so that it can be iterated directly, passed as an
 * OptionList, serialized as a JSON string array and written to a Parcel. Both the JSON and the
 * Parcel forms keep only each item's itemId.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.FilterItem
import com.yandex.passport.api.OptionList
import com.yandex.passport.data.network.EntityCreator
import kotlinx.serialization.Serializable

@Serializable(PartitionsSerializer::class)
data class Partitions(val partitions: List<FilterItem>) : OptionList, Iterable<FilterItem> by partitions, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(partitions) {
            // The count comes first so that a reader knows how many strings follow; an empty list
            // writes only 0.
            parcel.writeInt(size)
            forEach {
                parcel.writeString(it.itemId)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        // Shared creator, picked by its type index.
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<Partitions> = EntityCreator<Partitions>(22)
    }
}
