/*
 * Parcels an account uid as its environment's integer id followed by the long value. The creator
 * reads them back in that same order and maps the id back through Environment.from.
 */
package com.yandex.passport.common.core

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/** An account of the sign-in backend: its number within an environment. */
@Serializable
data class Uid(val environment: Environment, val value: Long) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(environment.id)
        dest.writeLong(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Uid> = object : Parcelable.Creator<Uid> {
            // An id that no environment has throws IllegalArgumentException.
            override fun createFromParcel(source: Parcel): Uid = Uid(Environment.from(source.readInt()), source.readLong())

            override fun newArray(size: Int): Array<Uid?> = arrayOfNulls(size)
        }
    }
}
