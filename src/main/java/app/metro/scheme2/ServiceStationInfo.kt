/*
 * Wraps a metrokit service station as a Parcelable, handing the raw station to dest.write when
 * parceled and giving out its station, display service and services as wrappers built lazily on
 * first access.
 */
package app.metro.scheme2

import android.os.Parcel
import android.os.Parcelable
import com.yandex.metrokit.scheme.data.ServiceStation
import app.parcel.creators.ParcelCreator
import a.write

/**
 * Parcelable container for service station.
 *
 * @property serviceStation Service station.
 */

class ServiceStationInfo(val serviceStation: ServiceStation) : Parcelable {
    private val station = lazy { StationWrapper(serviceStation.station) }
    private val displayService = lazy { ServiceInfo2(serviceStation.displayService) }
    /**
     * One ServiceInfo2 per service of the station, in the same order; the list is built once and
     * reused.
     */
    private val services = lazy { serviceStation.service.map(::ServiceInfo2) }

    fun getDisplayService() = displayService.value

    fun getServices() = services.value

    fun getStation() = station.value

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        dest.write(serviceStation)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ServiceStationInfo> = ParcelCreator(22)
    }

}
