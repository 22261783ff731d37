/*
 * Adds station metadata to a surface object: the station id, service ids and flags, each read from
 * the metadata on first access and cached.
 */
package app.metro.scheme2

import com.yandex.metrokit.scheme.alert.StationFlag
import com.yandex.metrokit.scheme_window.surface.SurfaceObject
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectStationMetadata

class SurfaceStation(native: SurfaceObject, val metadata: SurfaceObjectStationMetadata) : SurfaceObjectBase(native) {
    val stationId: StationId by lazy { StationId(metadata.stationId) }
    val serviceIds: List<ServiceId> by lazy { metadata.serviceIds.map { ServiceId(it) } }
    val stationFlags: List<StationFlag> by lazy { metadata.stationFlags.map { it } }
}
