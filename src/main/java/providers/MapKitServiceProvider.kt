/*
 * A Dagger provider that casts the object from stationDetailObservable to the type that
 * queryClient selects and derives a service from it. The results are a combined driving router,
 * the maps UI experiments provider, the MapKit instance with metrica ids, or a taxi manager. If
 * the injected provider yields another type, the cast throws.
 */
package providers

import com.bumptech.glide.c_2
import com.yandex.mapkit.MapKit
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.directions.Directions
import com.yandex.mapkit.directions.driving.DrivingRouterType
import com.yandex.mapkit.transport.Transport
import identity.UserIdentifierProvider
import javax.inject.Provider
import io.appmetrica.analytics.AppMetricaYandex

class MapKitServiceProvider(
    val parkingSelection: c_2,
    val stationDetailObservable: Provider<*>,
    val queryClient: Int
) : dagger.internal.Provider<Any?> {
    override fun get(): Any? {

        val instance = when (queryClient) {
            0 -> (stationDetailObservable.get() as Directions).createDrivingRouter(DrivingRouterType.COMBINED)
            1 -> (stationDetailObservable.get() as MapKit).mapsUiExperimentsProvider
            2 -> (stationDetailObservable.get() as UserIdentifierProvider).context.let {
                val uuid = AppMetricaYandex.getUuid(it)
                val deviceId = AppMetricaYandex.getDeviceId(it)
                MapKitFactory.getInstance().apply {
                    // Ids are set only when both uuid and deviceId are non-null. The MapKit
                    // instance is returned either way.
                    if (uuid != null && deviceId != null)
                        setMetricaIds(uuid, deviceId)
                }
            }
            else -> (stationDetailObservable.get() as Transport).createTaxiManager()
        }
        return instance
    }
}
