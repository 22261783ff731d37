/*
 * Serializable string map that parcels itself as a count followed by alternating keys and values.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.data.network.EntityCreator

@kotlinx.serialization.Serializable
internal data class TrackPayload(val payload: Map<String, String>) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The size comes first so a reader knows how many pairs follow; an empty map writes just
        // 0.
        dest.writeInt(payload.size)
        payload.forEach { entry ->
            dest.writeString(entry.key)
            dest.writeString(entry.value)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackPayload> = EntityCreator(25)
    }
}
