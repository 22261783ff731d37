/*
 * Holds a ride step: its duration, alert flag, main service and any alternative services, and
 * writes them to a Parcel field by field. Nested services go through ServiceInfo2's own
 * writeToParcel and come back through ServiceInfo2.CREATOR, so a change to ServiceInfo2's layout
 * carries through to this one.
 */
package route.segment

import android.os.Parcel
import android.os.Parcelable
import org.joda.time.Duration

data class RideSegment(
    val duration: Duration,
    val showAlertIcon: Boolean,
    val mainService: ServiceInfo2,
    val alternativeServices: ArrayList<ServiceInfo2>
) : RouteSegment(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(duration)
        dest.writeInt(if (showAlertIcon) 1 else 0)
        // The service is written inline with no type marker, so the reader must call
        // ServiceInfo2.CREATOR directly rather than readParcelable.
        mainService.writeToParcel(dest, flags)
        // The count comes first so the reader knows how many records follow: two alternatives
        // write 2 and then two service records, and an empty list writes only 0.
        dest.writeInt(alternativeServices.size)
        alternativeServices.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Ride(duration=$duration, showAlertIcon=$showAlertIcon, mainService=$mainService, alternativeServices=$alternativeServices)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RideSegment> = object : Parcelable.Creator<RideSegment> {
            // The fields in the order writeToParcel writes them.
            override fun createFromParcel(source: Parcel) = RideSegment(
                source.readSerializable() as Duration,
                source.readInt() != 0,
                ServiceInfo2.CREATOR.createFromParcel(source),
                ArrayList<ServiceInfo2>().apply { repeat(source.readInt()) { add(ServiceInfo2.CREATOR.createFromParcel(source)) } },
            )

            override fun newArray(size: Int): Array<RideSegment?> = arrayOfNulls(size)
        }
    }
}
