/*
 * Holds a request id, an optional status and message, a more-results flag and three lists of
 * ResponseGroup, and writes them into a Parcel. Reading them back is left to the shared
 * EntityCreator.
 */
package com.yandex.passport.internal.network.response

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.internal.entities.EntityCreator

class ChallengeResponse(
    @JvmField val requestId : String, @JvmField val status : String?, @JvmField val message : String?,
    @JvmField val errors : ArrayList<ResponseGroup>, @JvmField val hasMore : Boolean,
    @JvmField val actions : ArrayList<ResponseGroup>, @JvmField val fields : ArrayList<ResponseGroup>
) : Parcelable {

    @Override override fun describeContents() = 0
    /**
     * The write order is requestId, status, message, errors, hasMore as 1 or 0, actions, then
     * fields. The reader must follow the same order.
     */
    @Override override fun writeToParcel(dest : Parcel, flags : Int) {
        dest.writeString(requestId)
        dest.writeString(status)
        dest.writeString(message)
        // Each list is written as its size followed by its groups, so an empty list writes just 0.
        dest.writeInt(errors.size)
        errors.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(if (hasMore) 1 else 0)
        dest.writeInt(actions.size)
        actions.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(fields.size)
        fields.forEach {
            it.writeToParcel(dest, flags)
        }
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR : Parcelable.Creator<ChallengeResponse> = EntityCreator<ChallengeResponse>(3)
    }
}
