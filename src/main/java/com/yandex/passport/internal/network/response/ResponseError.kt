/*
 * A title and code pair that writes itself to a Parcel, title first, with reading done by
 * EntityCreator.
 */
package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.EntityCreator

class ResponseError(@JvmField val title : String, @JvmField val code : String) : Parcelable {

    @Override override fun describeContents() = 0
    @Override override fun writeToParcel(dest : Parcel, flags : Int) {
        dest.writeString(title)
        dest.writeString(code)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR : Parcelable.Creator<ResponseError> = EntityCreator<ResponseError>(4)
    }
}
