package route.segment

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.sloth.dependencies.ParcelCreator
import org.joda.time.Duration

data class RideSegment(
    val duration: Duration,
    val showAlertIcon: Boolean,
    val mainService: ServiceInfo2,
    val alternativeServices: ArrayList<ServiceInfo2>
) : RouteSegment(), Parcelable {
    /**
     * CREATOR must read the fields back in exactly this order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(duration)
        dest.writeInt(if (showAlertIcon) 1 else 0)
        mainService.writeToParcel(dest, flags)
        // The count goes first so the reader knows how many services follow; each is written in
        // ServiceInfo2's own format.
        dest.writeInt(alternativeServices.size)
        alternativeServices.forEach { it.writeToParcel(dest, flags) }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "Ride(duration=$duration, showAlertIcon=$showAlertIcon, mainService=$mainService, alternativeServices=$alternativeServices)"

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RideSegment> = ParcelCreator(13) as Parcelable.Creator<RideSegment>
    }
}
