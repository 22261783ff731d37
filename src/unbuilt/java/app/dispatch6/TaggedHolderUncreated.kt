// Kind 2 of app.dispatch6.TaggedHolder (the tracked stations of the scheme surfaces): nothing in
// the program makes it, and its classes (app.metro.surfaces.SchemeSurfaces,
// app.metro.lookup.SurfaceLookups, the app.metro.scheme tracked stations) are missing from the
// tree. It stood in the class as this constructor and method; this stays out of the build
// (README, "Files out of the build").
package app.dispatch6

import app.collections.CollectionHelpers
import kotlin.Lazy
import app.localization.SimpleLocalizationResolver
import app.metro.lookup.SurfaceLookups
import app.metro.scheme.AddedTrackedStation
import app.metro.scheme.ExistingTrackedStation
import app.metro.scheme.TrackedStation
import app.metro.scheme2.ServiceStationId
import app.metro.surfaces.SchemeSurfaces
import app.parcel.LanguageCode
import app.parcel.LocalizedTextHolder as LocalizedText
import com.yandex.metrokit.scheme_window.surface.Surface
import com.yandex.metrokit.scheme_window.surface.TrackingObject
import com.yandex.metrokit.scheme_window.surface.TrackingSurfaceObject
import java.util.WeakHashMap

internal class TaggedHolderKind2 {
    val kind: Int
    var first: Any? = null
    var second: Any? = null

    /**
     * second caches tracking results per station id for trackingFor.
     */
    constructor(owner: SchemeSurfaces) {
        this.kind = 2
        this.first = owner
        this.second = WeakHashMap<Any, Any>()
    }

    fun trackingFor(serviceStationId: ServiceStationId): TrackedStation? {
        val cache = second as WeakHashMap<ServiceStationId, Any?>
        // A cached null reads the same as a missing key, so a station found on no surface is
        // looked up again on every call. The keys are weak, so an entry goes away once its id is
        // no longer referenced elsewhere.
        var tracked = cache[serviceStationId]
        if (tracked == null) {
            val surfaces = first as SchemeSurfaces
            val surface = (surfaces.mainSurface as Lazy<*>).value as Surface
            val trackingObject = SurfaceLookups.findTrackingObject(surface, serviceStationId)
            val others = (surfaces.extraSurfaces as Lazy<*>).value as List<Surface>
            val found = ArrayList<TrackingObject>()
            for (other in others) {
                val match = SurfaceLookups.findTrackingObject(other, serviceStationId)
                if (match != null) {
                    found.add(match)
                }
            }
            // A tracking object on the main surface wins. Otherwise a match from the extra
            // surfaces is added to the main surface, and the result is given the cache and the id.
            if (trackingObject != null) {
                tracked = ExistingTrackedStation(trackingObject, found)
            } else {
                val candidate = CollectionHelpers.elementOrNull(found) as TrackingObject?
                if (candidate != null) {
                    val added: TrackingSurfaceObject? = surface.addTrackingObject(candidate)
                    tracked = if (added != null) {
                        AddedTrackedStation(added, found, surface, cache, serviceStationId)
                    } else {
                        null
                    }
                } else {
                    tracked = null
                }
            }
            cache.put(serviceStationId, tracked)
        }
        return tracked as TrackedStation?
    }
}
