/*
 * Wraps a native local working time for Parcel transfer and turns its opening, closing and time
 * zone into Joda types, each converted once on first read.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import a.readNative
import a.write
import com.yandex.metrokit.scheme.data.LocalWorkingTime
import org.joda.time.DateTimeZone
import org.joda.time.LocalTime

class LocalWorkingTimeHandle(val native: LocalWorkingTime) : Parcelable {
    /**
     * Hours, minutes and seconds go straight into LocalTime, which throws if any field is out of
     * range, for example an hour of 24.
     */
    val opening: LocalTime by lazy { native.interval.opening.let { LocalTime(it.hours, it.minutes, it.seconds) } }
    val closing: LocalTime by lazy { native.interval.closing.let { LocalTime(it.hours, it.minutes, it.seconds) } }
    /**
     * forID throws for an id Joda does not know.
     */
    val zone: DateTimeZone by lazy { DateTimeZone.forID(native.timeZone.id) }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocalWorkingTimeHandle> = object : Parcelable.Creator<LocalWorkingTimeHandle> {
            override fun createFromParcel(source: Parcel): LocalWorkingTimeHandle =
                LocalWorkingTimeHandle(source.readNative(LocalWorkingTime::class.java))
            override fun newArray(size: Int): Array<LocalWorkingTimeHandle?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.write(native)
    override fun describeContents(): Int = 0
}
