package ads.debug

import android.content.Context
import app.advert.AdvertSettings
import app.parcel.GeoObject2
import app.routing.overlay.CallbackAdapter
import app.rx.ChooserBrandingLambda
import com.yandex.passport.internal.ui.bouncer.roundabout.v_2
import maputil.MapBuilders
import route.ad.overtop.AdPlacement
import routingops.RouteItemSource
import routingops.RouteItemWrapper

class AdDebugFlowFactory(
        context: Context,
        private val adDebugManager: AdvertSettings,
) {

    fun createAdDebugFlow(gp: GeoObject2, source: AdPlacement): ChooserBrandingLambda {
        // The config is chosen by the placement, then used to load the route item shown in the
        // debug flow.
        val config = MapBuilders.valueFor(source, adDebugManager.placementConfigs)
        val routeItem = adDebugManager.routeItems.load(config)
        val wrapper = RouteItemWrapper(RouteItemSource(routeItem))
        // gp is captured in the callback so the flow can use the chosen object later.
        return ChooserBrandingLambda(wrapper, CallbackAdapter(7, v_2(this, 28, gp)), 0)
    }
}
