/*
 * Taxi banner state holding the time the metro opens. It is parcelled as a single int of
 * milliseconds since midnight.
 */
package app.intents

import android.os.Parcel
import android.os.Parcelable
import app.parcel.parcelableCreator
import org.joda.time.LocalTime

internal data class TaxiBannerState(val metroWillBeOpen: LocalTime): Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // `millisOfDay` fits an int, since a day has at most 86,399,999 ms. For example, 05:30 is
        // written as 19,800,000.
        dest.writeInt(metroWillBeOpen.millisOfDay)
    }

    override fun describeContents(): Int = 0

    internal companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TaxiBannerState> = parcelableCreator {
            // Rebuilds the time from the same milliseconds count, so 19,800,000 reads back as
            // 05:30.
            val metroWillBeOpen = LocalTime.fromMillisOfDay(it.readInt().toLong())
            TaxiBannerState(metroWillBeOpen)
        }
    }
}
