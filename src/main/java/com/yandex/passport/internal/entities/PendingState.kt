/*
 * Marks a singleton access status that parcels as a single int and equals only itself.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable

object PendingState : AccessStatus {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * EntityCreator type 0 reads this int and discards it, then returns this same object.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PendingState> = EntityCreator<PendingState>(0)

        override fun toString(): String {
            return "Pending"
        }

        override fun hashCode(): Int {
            return -1717803673
        }

        /**
         * Equality is by type, so any PendingState reference compares equal to this one.
         */
        override fun equals(other: Any?): Boolean {
            return other is PendingState
        }

}
