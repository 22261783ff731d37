/*
 * A pick state wrapping any Parcelable pick; the pick is parceled together with its class name,
 * and equality and hashing follow the pick alone.
 */
package app.parcel.states

import android.os.Parcel
import android.os.Parcelable

public class InfoPick public constructor(public val pick: Parcelable) : PickState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable stores the pick's class name before its data, which lets the creator
        // rebuild the right concrete type.
        dest.writeParcelable(pick, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is InfoPick) {
            return false
        }
        if (pick != other.pick) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = pick.hashCode()

    override fun toString(): String =
        "InfoPick(pick=$pick)"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<InfoPick> = object : Parcelable.Creator<InfoPick> {
            // Uses the untyped readParcelable overload, so its deprecation warning is suppressed.
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel): InfoPick =
                InfoPick(source.readParcelable<Parcelable>(InfoPick::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<InfoPick?> = arrayOfNulls(size)
        }
    }
}
