/*
 * Holds everything one route row needs and makes it Parcelable. writeToParcel and the Parcel
 * constructor must handle the fields in the same order, since the reader consumes values by
 * position. The order is: the sections as a count followed by each element, the duration, the
 * transfer count, the start instant, the alert, the route details through their own parcel code, a
 * presence flag before the optional banner, the via-point flag as an int and the via-point text.
 * equals and hashCode cover the same nine fields, so two items built from equal data compare
 * equal.
 */
package app.items

import android.os.Parcel
import android.os.Parcelable
import app.route.duration.RouteWithAlternatives
import org.joda.time.Duration
import org.joda.time.Instant
import promo.banner.AdsBannerItem2 as AdsBannerItem

class RouteItem(
    val sections: List<Parcelable>,
    val time: Duration,
    val transfersCount: Int,
    val startTime: Instant,
    val alertText: String?,
    val rawRouteDetails: RouteWithAlternatives,
    val bannerItem: AdsBannerItem?,
    val viaPointsEnabled: Boolean,
    val viaPointsText: String,
) : ListItem, Parcelable {

    constructor(parcel: Parcel) : this(
        mutableListOf<Parcelable>().apply {
            (0..<parcel.readInt()).forEach {
                // Each element is read with this class's class loader; a null element makes !!
                // throw, so the list never holds nulls.
                add(parcel.readParcelable<Parcelable>(RouteItem::class.java.classLoader)!!)
            }
        },
        parcel.readSerializable() as Duration,
        parcel.readInt(),
        parcel.readSerializable() as Instant,
        parcel.readString(),
        RouteWithAlternatives(parcel),
        if (parcel.readInt() == 0) null else AdsBannerItem.CREATOR.createFromParcel(parcel),
        parcel.readInt() == 1,
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(sections.size)
        sections.forEach {
            parcel.writeParcelable(it, flags)
        }
        parcel.writeSerializable(time)
        parcel.writeInt(transfersCount)
        parcel.writeSerializable(startTime)
        parcel.writeString(alertText)
        // Written inline with no length or marker, so RouteWithAlternatives(parcel) on the reading
        // side must consume exactly what this writes.
        rawRouteDetails.writeToParcel(parcel, flags)
        // The 1/0 flag tells the reader whether banner data follows; with 0, nothing else is
        // written for the banner.
        if (bannerItem != null) {
            parcel.writeInt(1)
            bannerItem.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
        // Read back as true only for 1.
        parcel.writeInt(if (viaPointsEnabled) 1 else 0)
        // The reader maps a null string to an empty one, so viaPointsText is never null after
        // unparceling.
        parcel.writeString(viaPointsText)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RouteItem) return false

        // List equality compares sections element by element, in order.
        if (sections != other.sections) return false
        if (time != other.time) return false
        if (transfersCount != other.transfersCount) return false
        if (startTime != other.startTime) return false
        if (alertText != other.alertText) return false
        if (rawRouteDetails != other.rawRouteDetails) return false
        if (bannerItem != other.bannerItem) return false
        if (viaPointsEnabled != other.viaPointsEnabled) return false
        if (viaPointsText != other.viaPointsText) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses a multiplier of 31 to mix the fields; a null alert or banner contributes 0, which
        // keeps the result consistent with equals.
        var result = sections.hashCode()
        result = 31 * result + time.hashCode()
        result = 31 * result + transfersCount
        result = 31 * result + startTime.hashCode()
        result = 31 * result + (alertText?.hashCode() ?: 0)
        result = 31 * result + rawRouteDetails.hashCode()
        result = 31 * result + (bannerItem?.hashCode() ?: 0)
        result = 31 * result + viaPointsEnabled.hashCode()
        result = 31 * result + viaPointsText.hashCode()
        return result
    }

    override fun toString(): String {
        return "RouteItem(sections=$sections, time=$time, transfersCount=$transfersCount, startTime=$startTime, alertText=$alertText, rawRouteDetails=$rawRouteDetails, bannerItem=$bannerItem, isViaPointsEnabled=$viaPointsEnabled, viaPointsText=$viaPointsText)"
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android's Parcelable
     * mechanism looks up.
     */
    companion object CREATOR : Parcelable.Creator<RouteItem> {
        override fun createFromParcel(parcel: Parcel): RouteItem {
            return RouteItem(parcel)
        }

        override fun newArray(size: Int): Array<RouteItem?> {
            return arrayOfNulls(size)
        }
    }
}
