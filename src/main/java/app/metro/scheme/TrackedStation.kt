package app.metro.scheme

import app.metro.scheme2.ServiceStationId
import com.yandex.metrokit.scheme_window.surface.Surface
import com.yandex.metrokit.scheme_window.surface.TrackingObject
import com.yandex.metrokit.scheme_window.surface.TrackingSurfaceObject

/** A station tracked on the scheme's main surface (TaggedHolder kind 2's lookup). */
sealed class TrackedStation

/** The main surface's own tracking object of the station, with the extra surfaces' matches. */
class ExistingTrackedStation(
    val trackingObject: TrackingObject,
    val extraObjects: List<TrackingObject>,
) : TrackedStation()

/**
 * A station that the main surface did not show: an extra surface's tracking object added to it
 * ([surfaceObject]), with the surface, the lookup's cache and the id it is cached under.
 */
class AddedTrackedStation(
    val surfaceObject: TrackingSurfaceObject,
    val extraObjects: List<TrackingObject>,
    val surface: Surface,
    val cache: MutableMap<ServiceStationId, Any?>,
    val id: ServiceStationId,
) : TrackedStation()
