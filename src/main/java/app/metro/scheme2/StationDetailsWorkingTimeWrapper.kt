/*
 * Wraps a native station working time for parcelling and turns its interval into Joda-Time values
 * on first read. Opening and closing become LocalTime values built from the native hours, minutes
 * and seconds. The zone is resolved from its id.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.LocalizedTextHolder
import app.parcel.creators.ParcelCreator
import l5.NativeParcels
import com.yandex.metrokit.scheme.data.StationDetailsWorkingTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime

class StationDetailsWorkingTimeWrapper(val workingTime : StationDetailsWorkingTime) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StationDetailsWorkingTimeWrapper> = ParcelCreator(29)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        NativeParcels.writeNative(dest, workingTime)
    }

    val opening by lazy {
        // The native interval is nested: the outer value pairs the opening and closing interval
        // with its time zone.
        val interval = workingTime.interval.interval.opening
        // LocalTime throws on out-of-range fields, such as hours 24, when this value is first
        // read.
        LocalTime(interval.hours, interval.minutes, interval.seconds)
    }

    val closing by lazy {
        val interval = workingTime.interval.interval.closing
        LocalTime(interval.hours, interval.minutes, interval.seconds)
    }

    private val timeZone by lazy {
        val zone = workingTime.interval.timeZone
        // DateTimeZone.forID throws for an id that Joda-Time does not recognise.
        DateTimeZone.forID(zone.id)
    }

    private val comment by lazy { workingTime.comment?.let { LocalizedTextHolder(it) } }

}
