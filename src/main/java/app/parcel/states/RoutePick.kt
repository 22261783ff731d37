/*
 * A pick state of its own type wrapping one Parcelable pick; like InfoPick it writes the pick with
 * its class name and compares by the pick alone.
 */
package app.parcel.states

import android.os.Parcel
import android.os.Parcelable

public class RoutePick public constructor(public val pick: Parcelable) : PickState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(pick, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Only another RoutePick can be equal, even when a sibling pick state wraps an equal pick.
        if (other !is RoutePick) {
            return false
        }
        if (pick != other.pick) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = pick.hashCode()

    override fun toString(): String =
        "RoutePick(pick=$pick)"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<RoutePick> = object : Parcelable.Creator<RoutePick> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel): RoutePick =
                RoutePick(source.readParcelable<Parcelable>(RoutePick::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<RoutePick?> = arrayOfNulls(size)
        }
    }
}
