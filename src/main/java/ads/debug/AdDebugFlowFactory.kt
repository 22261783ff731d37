/*
 * Reads a stored string for an ad placement and turns it into a Single. The placement selects a
 * preferences key, and the value read under that key is emitted once. That emission is then
 * flat-mapped together with this factory and the geo object.
 */
package ads.debug

import android.content.Context
import app.advert.AdvertSettings
import app.parcel.GeoObject2
import app.routing.overlay.CallbackAdapter
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import com.yandex.passport.internal.ui.bouncer.roundabout.SwitchLambda as v_2
import route.ad.overtop.AdPlacement
import io.reactivex.internal.operators.single.SingleJust as RouteItemSource
import io.reactivex.internal.operators.single.SingleHide as RouteItemWrapper

/**
 * The ad debug flow's factory, which the activity graph builds (DependencyFactory 24) and the
 * scheme and route card presenters receive.
 */
class AdDebugFlowFactory(
        context: Context,
        val adDebugManager: AdvertSettings,
) {

    fun createAdDebugFlow(gp: GeoObject2, source: AdPlacement): Single<Any> {
        val config = adDebugManager.pageIdPrefs.getValue(source)
        val routeItem = adDebugManager.preferenceManager.readValue<String>(config)
        // The value is read eagerly when this method is called, not on subscription; SingleHide
        // only hides the SingleJust's identity from downstream operators.
        val wrapper = RouteItemWrapper(RouteItemSource(routeItem))
        @Suppress("UNCHECKED_CAST")
        return wrapper.flatMap(CallbackAdapter(7, v_2(this, 28, gp)) as Function<Any, SingleSource<Any>>)
    }
}
