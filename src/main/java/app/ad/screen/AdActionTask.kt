/*
 * Turns an ad's open-site or call action into a Completable, branching first on mode and then on
 * whether the ad is a BannerAd or a SummaryCard. Banner actions take the map scheme component from
 * MetricsContainer and log through its advert component when a geo object exists. They then wrap
 * createSchemeStream mapped through a PanelAction. Summary cards hand everything to a
 * PromoActionRunnable, which receives its own mode.
 */
package app.ad.screen

import app.ad.AdPromo
import app.ad.BannerAd
import app.ad.SummaryCard
import app.map.PanelAction
import io.reactivex.Completable
import io.reactivex.CompletableSource
import java.util.concurrent.Callable

/**
 * The billboard logging runs inside call(); the returned Completable sends the analytics event
 * when it is subscribed.
 */
class AdActionTask(
    val adAction: AdPromo,
    val dependencies: MetricsContainer,
    val mode: Int
) : Callable<CompletableSource> {
    
    // Mode 0 handles the "open site" action, any other mode the "call" action
    override fun call(): CompletableSource {
        // Each inner when is an expression with no else, which compiles only because BannerAd and
        // SummaryCard cover every AdPromo subtype.
        return when (mode) {
            0 -> when (adAction) {
                is BannerAd -> {
                    val mapSchemeComponent = dependencies.metricsLogging
                    val mapKitAd = adAction.ad
                    val bannerPosition = adAction.sourceBannerPosition
                    val bannerInfo = mapKitAd.metricsInfo
                    // A missing metricsInfo or geo object only skips the billboard log; the scheme
                    // stream is still built.
                    val geoObject = bannerInfo?.geoObject
                    
                    if (geoObject != null) {
                        mapSchemeComponent.advertComponent
                            .billboardLogger()
                            .logAdvertAction("OpenSite", geoObject)
                    }
                    
                    val schemeStream = mapSchemeComponent.createSchemeStream(mapKitAd, bannerPosition)
                    // The site's event (5) differs from the call branch's (6); keep each with
                    // its mode.
                    val panelAction = PanelAction(5)
                    // ignoreElement drops the mapped value, so subscribers see only completion or
                    // error.
                    schemeStream.map { panelAction(it) }.ignoreElement()
                }
                is SummaryCard -> {
                    Completable.fromAction(PromoActionRunnable(adAction, 0))
                }
            }
            else -> when (adAction) {
                is BannerAd -> {
                    val mapSchemeComponent = dependencies.metricsLogging
                    val mapKitAd = adAction.ad
                    val bannerPosition = adAction.sourceBannerPosition
                    val bannerInfo = mapKitAd.metricsInfo
                    val geoObject = bannerInfo?.geoObject
                    
                    if (geoObject != null) {
                        mapSchemeComponent.advertComponent
                            .billboardLogger()
                            .logAdvertAction("Call", geoObject)
                    }
                    
                    val schemeStream = mapSchemeComponent.createSchemeStream(mapKitAd, bannerPosition)
                    val panelAction = PanelAction(6)
                    schemeStream.map { panelAction(it) }.ignoreElement()
                }
                is SummaryCard -> {
                    // Any non-zero mode lands here and is narrowed to 1, so mode 7 still reports
                    // "call".
                    Completable.fromAction(PromoActionRunnable(adAction, 1))
                }
            }
        }
    }
}
