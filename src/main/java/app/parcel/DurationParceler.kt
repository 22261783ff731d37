package app.parcel

import android.os.Parcel
import kotlinx.parcelize.Parceler
import org.joda.time.Duration

/** Parcels a joda Duration as its milliseconds. */
object DurationParceler : Parceler<Duration> {
    override fun create(parcel: Parcel): Duration = Duration.millis(parcel.readLong())

    override fun Duration.write(parcel: Parcel, flags: Int) = parcel.writeLong(millis)
}
