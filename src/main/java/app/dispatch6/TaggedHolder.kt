package app.dispatch6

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

/**
 * The kind fixes what first and second hold, and each constructor sets it. Methods cast first and
 * second to the types their kind expects, so calling a method meant for another kind throws
 * ClassCastException.
 *
 * The program makes kind 21 (a text localized in a fixed language); kind 2 is the tracked stations
 * of the scheme surfaces (nothing makes it yet). The library code that R8 merged into this class (Glide's pools, keys
 * and encoders, emoji2, play-services-location, Bouncy Castle, datatransport, the ConstraintLayout
 * solver, RxJava's observers) stands in TaggedHolderMerged.kt; both are out of the build.
 */
class TaggedHolder {
    val kind: Int
    var first: Any? = null
    var second: Any? = null

    constructor(resolver: SimpleLocalizationResolver, language: LanguageCode) {
        this.kind = 21
        this.first = resolver
        this.second = language
    }

    /**
     * second caches tracking results per station id for trackingFor.
     */
    constructor(owner: SchemeSurfaces) {
        this.kind = 2
        this.first = owner
        this.second = WeakHashMap<Any, Any>()
    }

    @Suppress("UNCHECKED_CAST")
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
                // (R8's CollectionHelpers.elementOrNull: the list's first element, or null.)
                val candidate = found.firstOrNull()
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

    fun localize(text: LocalizedText): String {
        // The text is resolved with the language fixed at construction.
        val language = this.second as LanguageCode
        return (this.first as SimpleLocalizationResolver).resolve(text, language)
    }
}
