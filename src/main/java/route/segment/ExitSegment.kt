/*
 * Holds a route step's duration and alert-icon flag and parcels both. SectionRenderer checks for
 * this type right after a transfer, and shows its alert flag on the ride before it.
 */
package route.segment

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.Duration

data class ExitSegment(
    val duration: Duration,
    val showAlertIcon: Boolean
) : RouteSegment(), Parcelable {
    /**
     * Same layout as the other two-field segments: a Serializable Duration, then the flag as 1 or
     * 0; CREATOR treats any nonzero int as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(duration)
        dest.writeInt(if (showAlertIcon) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Exit(duration=$duration, showAlertIcon=$showAlertIcon)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ExitSegment> = object : Parcelable.Creator<ExitSegment> {
            // The fields in the order writeToParcel writes them.
            override fun createFromParcel(source: Parcel) = ExitSegment(source.readSerializable() as Duration, source.readInt() != 0)

            override fun newArray(size: Int): Array<ExitSegment?> = arrayOfNulls(size)
        }
    }
}
