/*
 * Applies one of three advert settings to the owner's advertComponent. The variant fixed at
 * construction picks the setting: 0 maps a MapRegion to a search base URL and pushes a new
 * AdvertConfig, 1 sets the advertising id, and any other value passes the Metrica uuid and device
 * id. The parameter is cast to the type its variant expects, so a mismatched argument throws
 * ClassCastException. Every path returns Unit.
 */
package app.lifecycle

import app.advert.MapRegion
import app.startup.UserIdentifiers
import lifecycle.AppDependencies
import com.yandex.advertkit.advert.AdvertConfig

class AdvertConfigUpdater(private val owner: AppDependencies, private val variant: Int) : (Any?) -> Any {
    override fun invoke(param: Any?): Any {
        when (variant) {
            0 -> {
                val realParam = param as MapRegion
                val baseServiceUrl = when (realParam) {
                    MapRegion.PRODUCTION -> "https://proxy.mob.maps.example/mapkit2/search/2.x/"
                    MapRegion.TEST -> "https://proxy.mob.tst.maps.example/mapkit2/search/2.x/"
                }
                with(owner) { advertComponent.updateAdvertConfig(AdvertConfig(baseServiceUrl, 60L, 60L, 15L)) }
            }
            1 -> {
                // The nullable cast lets a null advertising id through to setAdvertisingId.
                val advertisingId = param as String?
                with(owner) { advertComponent.setAdvertisingId(advertisingId) }
            }
            else -> {
                val ids = param as UserIdentifiers
                with(owner) { advertComponent.setMetricaIds(ids.uuid, ids.deviceId) }
            }
        }
        return Unit
    }
}
