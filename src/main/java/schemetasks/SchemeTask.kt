package schemetasks

import app.ads.scheme.AdPlacemarkItem
import app.map.MapSchemeComponent
import io.reactivex.Completable

/**
 * Kind 12, once the scheme that the placemarks stand on is on the device, logs each placemark's
 * show to the ad SDK's billboard logger as an icon pin event ("show", the promo's id, its service).
 * R8's scheme tasks; the project names the class only where DispatchTask 22 makes kind 12 from
 * the ad metrics component and the scheme's ad placemarks. Inferred from the component's name in
 * its users (metricsLogging, AdPlacemarkLoader's "no placemark event"), its advert component's
 * billboard logger (logIconPinEvent, the one event for pins without a geo object) and the map's
 * keys (AdPlacemarkItem): a guess.
 */
class SchemeTask(val component: Any?, val kind: Int, val items: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? = when (kind) {
        12 -> {
            val logger = (component as MapSchemeComponent).advertComponent.billboardLogger()
            Completable.fromAction {
                for (item in (items as Map<*, *>).keys) {
                    val summary = (item as AdPlacemarkItem).native.summary
                    logger.logIconPinEvent("show", summary.id.value, summary.promoServiceName)
                }
            }
        }
        else -> throw IllegalArgumentException("No scheme task of kind $kind")
    }
}
