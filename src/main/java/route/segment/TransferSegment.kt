/*
 * Holds a transfer step's duration and three flags (alert icon, long walk, overground) and parcels
 * them. SectionRenderer draws a transfer view only when longWalk or overground is set or the
 * transfer touches an entry or exit.
 */
package route.segment

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.Duration

data class TransferSegment(
    val duration: Duration,
    val showAlertIcon: Boolean,
    val longWalk: Boolean,
    val overground: Boolean
) : RouteSegment(), Parcelable {
    /**
     * The Duration goes first, then each flag as 1 or 0 in constructor order. The reader matches
     * purely by position, so swapping two flags here swaps them on read without any error.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(duration)
        dest.writeInt(if (showAlertIcon) 1 else 0)
        dest.writeInt(if (longWalk) 1 else 0)
        dest.writeInt(if (overground) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Transfer(duration=$duration, showAlertIcon=$showAlertIcon, longWalk=$longWalk, overground=$overground)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferSegment> = object : Parcelable.Creator<TransferSegment> {
            // The fields in the order writeToParcel writes them.
            override fun createFromParcel(source: Parcel) = TransferSegment(source.readSerializable() as Duration, source.readInt() != 0, source.readInt() != 0, source.readInt() != 0)

            override fun newArray(size: Int): Array<TransferSegment?> = arrayOfNulls(size)
        }
    }
}
