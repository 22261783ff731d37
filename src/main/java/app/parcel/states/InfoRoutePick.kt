/*
 * The same shape as InfoPick under its own type: a pick state holding one Parcelable pick,
 * parceled with its class name and equal only to another InfoRoutePick.
 */
package app.parcel.states

import android.os.Parcel
import android.os.Parcelable

public class InfoRoutePick public constructor(public val pick: Parcelable) : PickState() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(pick, flags)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // An InfoPick or RoutePick holding the same pick is still unequal, because the type check
        // fails first.
        if (other !is InfoRoutePick) {
            return false
        }
        if (pick != other.pick) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = pick.hashCode()

    override fun toString(): String =
        "InfoRoutePick(pick=$pick)"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<InfoRoutePick> = object : Parcelable.Creator<InfoRoutePick> {
            @Suppress("DEPRECATION")
            override fun createFromParcel(source: Parcel): InfoRoutePick =
                InfoRoutePick(source.readParcelable<Parcelable>(InfoRoutePick::class.java.classLoader)!!)

            override fun newArray(size: Int): Array<InfoRoutePick?> = arrayOfNulls(size)
        }
    }
}
