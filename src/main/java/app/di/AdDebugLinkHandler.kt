package app.di

import android.net.Uri
import app.advert.AdvertSettings
import app.advert.MapRegion
import app.advert.MetroKitSettings
import app.links.UriHandler
import io.reactivex.Completable
import io.reactivex.Single

class AdDebugLinkHandler(
    val adDebugManager: AdvertSettings,
    val debugPreferences: MetroKitSettings,
) : UriHandler {
    /**
     * Only while the debug panel is on: puts the ads back on production (both ad switches on, the
     * production environment) and gives true; with the panel off it changes nothing and gives
     * false. The URI itself is never read here.
     */
    override fun handle(uri: Uri): Single<Any?> =
        debugPreferences.preferenceManager.observeValue(debugPreferences.debugPanelActive).firstElement()
            .filter { it == true }
            .flatMapSingleElement { _ ->
                Completable.concatArray(
                    adDebugManager.setMapkitAdvertEnabled(true),
                    adDebugManager.setAdsSdkEnabled(true),
                    adDebugManager.setAdvertkitEnvironment(MapRegion.PRODUCTION),
                ).toSingleDefault<Any?>(true)
            }
            .toSingle(false)
}
