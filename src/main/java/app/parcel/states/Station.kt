/*
 * An accent on one station with a focus type; it parcels the station id's own data followed by the
 * focus type's enum name, and equality and hash combine both fields.
 */
package app.parcel.states

import android.os.Parcel
import android.os.Parcelable
import app.metro.scheme2.ServiceStationId

public class Station public constructor(
    public val station: ServiceStationId,
    public val focusType: FocusType,
) : Accent() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        station.writeToParcel(dest, flags)
        // The focus type is stored by name, not ordinal, so reordering its constants keeps saved
        // parcels readable, while renaming one makes valueOf throw on read.
        dest.writeString(focusType.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Station) {
            return false
        }
        if (station != other.station) {
            return false
        }
        if (focusType != other.focusType) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = station.hashCode()
        // Example: a station hash of 2 and a focus hash of 5 give 31 * 2 + 5 = 67.
        result = 31 * result + focusType.hashCode()
        return result
    }

    override fun toString(): String =
        "Station(station=$station, focusType=$focusType)"

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<Station> = object : Parcelable.Creator<Station> {
            // The station id, then the focus type's name, as writeToParcel writes them.
            override fun createFromParcel(source: Parcel): Station =
                Station(ServiceStationId.CREATOR.createFromParcel(source), FocusType.valueOf(source.readString()!!))

            override fun newArray(size: Int): Array<Station?> = arrayOfNulls(size)
        }
    }
}
