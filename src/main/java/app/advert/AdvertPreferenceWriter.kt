package app.advert

import io.reactivex.functions.Action
import metro.surface.AccountSpec
import route.ad.overtop.AdPlacement

/**
 * Writes one advert preference for a placement when run; it is built by AdvertSettings and wrapped
 * in a LazyAction.
 */
class AdvertPreferenceWriter(
    private val settings: AdvertSettings,
    private val source: AdPlacement,
    private val value: String,
    private val mode: Int
) : Action {

    // Mode 0 writes the SDK block id, any other mode the advert page id;
    // "prod" stands for the placement's default.
    override fun run() {
        // Any mode other than 0, including negative values, takes the page id branch.
        when (mode) {
            0 -> {
                val preferenceStore = settings.preferenceManager
                // Every AdPlacement has an entry in both maps, because AdvertSettings builds them
                // from all enum values.
                val name = settings.blockIdPrefs.getValue(source)
                preferenceStore.writeValue(name, if (value == "prod") AccountSpec.sdkBlockId(source) else value)
            }
            else -> {
                val preferenceStore = settings.preferenceManager
                val name = settings.pageIdPrefs.getValue(source)
                preferenceStore.writeValue(name, if (value == "prod") AccountSpec.advertPageId(source) else value)
            }
        }
    }
}
