/*
 * Holds a route step's duration and alert-icon flag and parcels both. SectionRenderer checks for
 * this type right before a transfer.
 */
package route.segment

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.Duration

data class EnterSegment(
    val duration: Duration,
    val showAlertIcon: Boolean
) : RouteSegment(), Parcelable {
    /**
     * The Duration goes in as a Serializable and the Boolean as an int, 1 or 0; CREATOR reads any
     * nonzero int back as true.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(duration)
        dest.writeInt(if (showAlertIcon) 1 else 0)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Enter(duration=$duration, showAlertIcon=$showAlertIcon)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EnterSegment> = object : Parcelable.Creator<EnterSegment> {
            // The fields in the order writeToParcel writes them.
            override fun createFromParcel(source: Parcel) = EnterSegment(source.readSerializable() as Duration, source.readInt() != 0)

            override fun newArray(size: Int): Array<EnterSegment?> = arrayOfNulls(size)
        }
    }
}
