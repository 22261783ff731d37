/*
 * Ties one tracked surface object to its item list and to its entry in a weak cache keyed by
 * station id.
 */
package app.metro.scheme

import app.metro.scheme2.ServiceStationId
import com.yandex.metrokit.scheme_window.surface.Surface
import com.yandex.metrokit.scheme_window.surface.TrackingObject
import com.yandex.metrokit.scheme_window.surface.TrackingSurfaceObject
import java.util.ArrayList
import java.util.WeakHashMap

class SurfaceObjectHandle(
    val surfaceObject: TrackingSurfaceObject,
    val items: ArrayList<*>,
    val surface: Surface,
    val cache: WeakHashMap<ServiceStationId, *>,
    val objectId: ServiceStationId
) : SurfaceObjectEntry {

    val trackingObject: TrackingObject = surfaceObject.trackingObject

    override fun itemList(): List<*> {
        return items
    }

    override fun tracker(): TrackingObject {
        return trackingObject
    }

    /**
     * Removal from the surface's user collection runs only while both the object and the surface
     * are still valid, but the cache entry for objectId is dropped in every case.
     */
    override fun detach() {
        if (surfaceObject.isValid && surface.isValid) {
            surface.userCollection.remove(surfaceObject)
        }
        cache.remove(objectId)
    }

}
