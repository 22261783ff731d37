package app.metro.scheme2

import android.os.Parcel
import android.view.View
import android.os.Parcelable
import app.parcel.LocalizedTextHolder
import app.parcel.TextTableHolder
import app.parcel.TextTableRowHolder
import app.parcel.creators.ParcelCreator
import l5.NativeParcels
import com.yandex.metrokit.scheme.data.Station

/**
 * Every derived property is lazy: built on first access, then cached for this instance.
 */
class StationWrapper(val station : Station) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StationWrapper> = ParcelCreator(26)
    }

    val id by lazy { StationId(station.id) }

    val exits by lazy { station.exits.map { ExitHandle(it) } }

    val stops by lazy { station.stops.map { StopHandle(it) } }

    /**
     * The name is always wrapped. The exits description and history info below stay null when the
     * station lacks them.
     */
    val name by lazy { LocalizedTextHolder(station.name) }

    val exitsDescription by lazy { station.exitsDescription?.let { TextTableHolder(it) } }

    val historyInfo by lazy { station.historyInfo?.let { TextTableRowHolder(it) } }

    /** The station's marker; a native station's data holds no view (read by SchemeStateUpdater's label mode). */
    fun marker(): Marker = Marker(null)

    /** The theme of the station's marker; the class holds none (null: the default style). */
    fun theme(): Any? = null

    /** A station's marker on the scheme, with its view. */
    class Marker(val view: View?)

    override fun describeContents(): Int { 
        return 0
    }

    override fun writeToParcel(dest : Parcel, flags : Int) { 
        NativeParcels.writeNative(dest, station)
    }

}
