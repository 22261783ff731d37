package app.parcel

import android.os.Parcel
import kotlinx.parcelize.Parceler
import org.joda.time.Instant

/** Parcels a joda Instant as its epoch milliseconds. */
object InstantParceler : Parceler<Instant> {
    override fun create(parcel: Parcel): Instant = Instant.ofEpochMilli(parcel.readLong())

    override fun Instant.write(parcel: Parcel, flags: Int) = parcel.writeLong(millis)
}
