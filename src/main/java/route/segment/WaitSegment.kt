/*
 * Holds a wait step's duration and alert-icon flag and parcels them. SectionRenderer's kind 0 adds
 * no view for this type, and kind 1 returns null for it.
 */
package route.segment

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.Duration

data class WaitSegment(
    val duration: Duration,
    val showAlertIcon: Boolean
) : RouteSegment(), Parcelable {
    /**
     * The Duration is written as a Serializable and the flag as 1 or 0; createFromParcel reads any
     * nonzero int as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(duration)
        dest.writeInt(if (showAlertIcon) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Wait(duration=$duration, showAlertIcon=$showAlertIcon)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WaitSegment> = object : Parcelable.Creator<WaitSegment> {
            // The fields in the order writeToParcel writes them.
            override fun createFromParcel(source: Parcel) = WaitSegment(source.readSerializable() as Duration, source.readInt() != 0)

            override fun newArray(size: Int): Array<WaitSegment?> = arrayOfNulls(size)
        }
    }
}
