/*
 * A titled list of ResponseError items that writes itself to a Parcel and is read back by
 * EntityCreator.
 */
package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.EntityCreator

class ResponseGroup(@JvmField val title : String, @JvmField val items : ArrayList<ResponseError>) : Parcelable {

    @Override override fun describeContents() = 0
    @Override override fun writeToParcel(dest : Parcel, flags : Int) {
        dest.writeString(title)
        // The size comes first so the reader knows how many items follow. For example, two items
        // write 2 and then two title and code pairs.
        dest.writeInt(items.size)
        items.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR : Parcelable.Creator<ResponseGroup> = EntityCreator<ResponseGroup>(5)
    }
}
