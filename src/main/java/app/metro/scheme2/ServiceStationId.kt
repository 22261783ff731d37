package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.ParcelCreator

/**
 * Parcelable container for service station identifier.
 *
 * @property stationId Station identifier.
 * @property displayServiceId Display service identifier.
 */
data class ServiceStationId(val stationId: StationId, val displayServiceId: ServiceId?) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // The station id is written first, then a 0 or 1 flag, then the display service id only if
        // the flag is 1.
        stationId.writeToParcel(dest, flags)
        // A null display service writes just the 0 flag, so the reader knows no ServiceId follows.
        if (displayServiceId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            displayServiceId.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceStationId> = ParcelCreator(23)

        /** The id of a station of the older search's rows, with no display line. */
        @JvmStatic
        fun of(station: scheme.model.ServiceStation) = ServiceStationId(StationId(station.station.id), null)
    }
}
