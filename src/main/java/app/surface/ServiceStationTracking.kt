package app.surface

import app.metro.scheme2.ServiceStationId
import com.yandex.metrokit.scheme_window.surface.Surface
import com.yandex.metrokit.scheme_window.surface.TrackingObject

/** The station's object on this surface; null when the surface lacks it. */
fun Surface.trackServiceStation(serviceStationId: ServiceStationId): TrackingObject? {
    val station = serviceStationId.stationId
    val service = serviceStationId.displayServiceId
    // The two-argument overload is used only when a service is present.
    return if (service == null) trackStation(station.value) else trackStation(station.value, service.value)
}
