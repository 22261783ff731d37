package app.metro.lookup

import app.metro.scheme2.ServiceStationId
import com.yandex.metrokit.scheme_window.surface.Surface
import com.yandex.metrokit.scheme_window.surface.TrackingObject

/** Station lookups on a scheme surface. */
object SurfaceLookups {

    /**
     * The surface's tracking object of the station: on its display line when the id names one,
     * else by the station alone; null when the surface does not show it.
     */
    fun findTrackingObject(surface: Surface, id: ServiceStationId): TrackingObject? {
        val serviceId = id.displayServiceId
        return if (serviceId != null) {
            surface.trackStation(id.stationId.value, serviceId.value)
        } else {
            surface.trackStation(id.stationId.value)
        }
    }
}
