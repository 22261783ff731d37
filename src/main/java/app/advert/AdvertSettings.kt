/*
 * Holds the ad-related preference descriptors and returns Completables that write them. Each
 * setter writes to preferenceManager only when the returned Completable is subscribed. The
 * block-id and page-id setters pass work to AdvertPreferenceWriter, which looks the placement up
 * in blockIdPrefs or pageIdPrefs.
 */
package app.advert

import app.prefs.PreferenceStore
import io.reactivex.Completable
import metro.surface.AccountSpec
import route.ad.overtop.AdPlacement
import scheme.listeners.BooleanPreference
import scheme.listeners.PreferenceName

class AdvertSettings(val preferenceManager: PreferenceStore) {

    val environmentPref = PreferenceName("mapkit-advert-environment", "prod")
    val advertEnabled = BooleanPreference("mapkit-advert-enabled", true)
    /**
     * One preference per AdPlacement value, keyed by the placement itself. The placement's name
     * goes into the key, and its default is AccountSpec.advertPageId for that placement. getValue
     * on this map cannot miss for any placement value.
     */
    val pageIdPrefs = AdPlacement.values().associateBy({ it }) {
        PreferenceName("mapkit-custom-${it.name}-advert-page-id", AccountSpec.advertPageId(it))
    }
    val sdkEnabled = BooleanPreference("ads-sdk-enabled", true)
    val blockIdPrefs = AdPlacement.values().associateBy({ it }) {
        PreferenceName("ads-${it.name}-custom-sdk-block-id", AccountSpec.sdkBlockId(it))
    }

    /**
     * Passes mode 0, so the writer picks blockIdPrefs. setPageId passes mode 1, which selects
     * pageIdPrefs.
     */
    fun setBlockId(source: AdPlacement, value: String): Completable = Completable.fromAction(AdvertPreferenceWriter(this, source, value, 0))

    fun setPageId(source: AdPlacement, value: String): Completable = Completable.fromAction(AdvertPreferenceWriter(this, source, value, 1))

    /** The debug panel's ad switches and environment: each is stored when subscribed. */
    fun setAdvertkitEnvironment(region: MapRegion): Completable =
        Completable.fromAction { preferenceManager.writeValue(environmentPref, region.value) }

    fun setAdsSdkEnabled(enabled: Boolean): Completable =
        Completable.fromAction { preferenceManager.writeValue(sdkEnabled, enabled) }

    fun setMapkitAdvertEnabled(enabled: Boolean): Completable =
        Completable.fromAction { preferenceManager.writeValue(advertEnabled, enabled) }
}
