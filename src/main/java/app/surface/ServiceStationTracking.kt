package app.surface

import app.metro.scheme2.ServiceStationId
import com.yandex.metrokit.scheme_window.surface.Surface
import com.yandex.metrokit.scheme_window.surface.TrackingObject

/** The station's object on this surface, under its display service when the id names one; null when the surface lacks it. */
fun Surface.trackServiceStation(id: ServiceStationId): TrackingObject? {
    val service = id.displayServiceId
    return if (service != null) trackStation(id.stationId.value, service.value) else trackStation(id.stationId.value)
}
