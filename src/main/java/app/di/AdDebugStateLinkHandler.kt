package app.di

import android.net.Uri
import app.advert.AdvertSettings
import app.advert.MapRegion
import app.advert.MetroKitSettings
import app.links.UriHandler
import io.reactivex.Completable
import io.reactivex.Single
import route.ad.overtop.AdPlacement

class AdDebugStateLinkHandler(
    val adDebugManager: AdvertSettings,
    val debugPreferences: MetroKitSettings,
) : UriHandler {
    /**
     * Only while the debug panel is on: stores the ad settings that the URI's parameters give
     * (Mapkit_banner.environment "prod" or "test", Mapkit_banner.enable, Inline_banner.enable, and
     * per placement Inline_banner.<placement>.page_id, the ad SDK's block id, then
     * Mapkit_banner.<placement>.page_id, the map ads' page id) and gives true. An absent or
     * unknown parameter leaves its setting as it is; with the panel off nothing changes (false).
     */
    override fun handle(uri: Uri): Single<Any?> =
        debugPreferences.preferenceManager.observeValue(debugPreferences.debugPanelActive).firstElement()
            .filter { it == true }
            .flatMapSingleElement { _ -> Completable.concat(settingsOf(uri)).toSingleDefault<Any?>(true) }
            .toSingle(false)

    private fun settingsOf(uri: Uri): List<Completable> {
        val region = when (uri.getQueryParameter("Mapkit_banner.environment")) {
            "prod" -> MapRegion.PRODUCTION
            "test" -> MapRegion.TEST
            else -> null
        }
        val settings = listOfNotNull(
            region?.let(adDebugManager::setAdvertkitEnvironment),
            uri.getQueryParameter("Mapkit_banner.enable")?.toBoolean()?.let(adDebugManager::setMapkitAdvertEnabled),
            uri.getQueryParameter("Inline_banner.enable")?.toBoolean()?.let(adDebugManager::setAdsSdkEnabled),
        )
        val blockIds = AdPlacement.values().mapNotNull { placement ->
            uri.getQueryParameter("Inline_banner.${placement.name}.page_id")?.let { adDebugManager.setBlockId(placement, it) }
        }
        val pageIds = AdPlacement.values().mapNotNull { placement ->
            uri.getQueryParameter("Mapkit_banner.${placement.name}.page_id")?.let { adDebugManager.setPageId(placement, it) }
        }
        return settings + blockIds + pageIds
    }
}
