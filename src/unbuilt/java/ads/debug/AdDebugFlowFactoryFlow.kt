// AdDebugFlowFactory's flow builder: no file of the tree calls it, and the classes it is written on
// (the merged operators ChooserBrandingLambda, RouteItemWrapper, RouteItemSource, the merged lambda
// v_2 kind 28, AdvertSettings' placementConfigs and routeItems) exist nowhere, so it stays out of
// the build (README, "Files out of the build").
package ads.debug

import app.parcel.GeoObject2
import app.routing.overlay.CallbackAdapter
import app.rx.ChooserBrandingLambda
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda as v_2
import maputil.MapBuilders
import route.ad.overtop.AdPlacement
import routingops.RouteItemSource
import routingops.RouteItemWrapper

    fun AdDebugFlowFactory.createAdDebugFlow(gp: GeoObject2, source: AdPlacement): ChooserBrandingLambda {
        // The config is chosen by the placement, then used to load the route item shown in the
        // debug flow.
        val config = MapBuilders.valueFor(source, adDebugManager.placementConfigs)
        val routeItem = adDebugManager.routeItems.load(config)
        val wrapper = RouteItemWrapper(RouteItemSource(routeItem))
        // gp is captured in the callback so the flow can use the chosen object later.
        return ChooserBrandingLambda(wrapper, CallbackAdapter(7, v_2(this, 28, gp)), 0)
    }
