/*
 * Identifies a server-side track by its value, environment and optional display name, and parcels
 * those three fields. Equality, hashing and toString all use the same three fields, so two ids
 * match only when every field matches.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.impl.Environment
import com.yandex.passport.data.network.EntityCreator

/**
 * Uniquely identifies a server-side track.
 */
internal class TrackId(val environment: Environment, val value: String, val displayName: String?) : Parcelable {
    override fun describeContents() = 0

    /**
     * The parcel order is value, environment, displayName, which differs from constructor order;
     * whatever reads this parcel must follow this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeParcelable(environment, flags)
        dest.writeString(displayName)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TrackId) return false
        if (value != other.value) return false
        if (environment != other.environment) return false
        if (displayName != other.displayName) return false
        return true
    }

    /**
     * Hash combines the fields in the same order as equals, with a null displayName counting as 0,
     * so equal ids always hash equally.
     */
    override fun hashCode(): Int {
        val result = (value.hashCode() * 31 + environment.hashCode()) * 31
        return result + (displayName?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "TrackId(value=$value, environment=$environment, displayName=$displayName)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackId> = EntityCreator(24)
    }
}
