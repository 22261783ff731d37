package app.ad.screen

import app.ad.AdPromo
import app.ad.BannerAd
import app.ad.SummaryCard
import app.functional.LazyAction
import app.map.PanelAction
import app.map.PanelActionWrapper
import app.rx.ActionRunnable
import java.util.concurrent.Callable

/**
 * The billboard logging runs inside call(), before the returned LazyAction is ever run.
 */
class AdActionTask(
    val adAction: AdPromo,
    val dependencies: MetricsContainer,
    val mode: Int
) : Callable<Any> {
    
    // Mode 0 handles the "open site" action, any other mode the "call" action
    override fun call(): Any {
        return when (mode) {
            // Used as an expression, so every AdPromo subtype needs a branch in both modes.
            0 -> when (adAction) {
                is BannerAd -> {
                    val mapSchemeComponent = dependencies.metricsLogging
                    val mapKitAd = adAction.ad
                    val bannerPosition = adAction.sourceBannerPosition
                    val bannerInfo = mapKitAd.metricsInfo
                    val geoObject = bannerInfo?.geoObject
                    
                    // Ads without metrics info or a geo object still get the action, only without
                    // logging.
                    if (geoObject != null) {
                        mapSchemeComponent.advertComponent
                            .billboardLogger()
                            .logAdvertAction("OpenSite", geoObject)
                    }
                    
                    val schemeStream = mapSchemeComponent.createSchemeStream(mapKitAd, bannerPosition)
                    // These values (5, 0) differ from the call branch's (6, 1); keep each pair
                    // with its mode.
                    val panelAction = PanelAction(5)
                    val panelActionWrapper = PanelActionWrapper(0, panelAction)
                    val actionRunnable = ActionRunnable(schemeStream, panelActionWrapper, 2)
                    
                    LazyAction(5, actionRunnable)
                }
                is SummaryCard -> {
                    // The runnable's mode must match this task's mode, or the reported label would
                    // contradict the action.
                    val promoActionRunnable = PromoActionRunnable(adAction, 0)
                    LazyAction(3, promoActionRunnable)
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
                    val panelActionWrapper = PanelActionWrapper(1, panelAction)
                    val actionRunnable = ActionRunnable(schemeStream, panelActionWrapper, 2)
                    
                    LazyAction(5, actionRunnable)
                }
                is SummaryCard -> {
                    val promoActionRunnable = PromoActionRunnable(adAction, 1)
                    LazyAction(3, promoActionRunnable)
                }
            }
        }
    }
}
