package app.map

import app.accessibility.AccessibilityStateProvider
import advert.MapKitAd
import app.lifecycle.AppLifecycleObserver
import app.di3.SchemeHolder as SchemeComponent
import app.parcel.GeoObject2
import scheme.view.SchemeComponentHolder as UserLocationProvider
import app.main.PreferencesProvider
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeLanguageHolder
import app.scheme.stationselection.PickedStationResolver
import com.yandex.advertkit.advert.AdvertComponent
import io.reactivex.Observable

class MapSchemeComponent(

    val preferredSchemeComponentProvider: PreferredSchemeComponentProvider,

    val preferencesProvider: PreferencesProvider,

    val accessibilityManager: AccessibilityStateProvider,

    val stationSelectionUseCase: PickedStationResolver,

    val schemeLanguageUseCase: SchemeLanguageHolder,

    val userLocationProvider: UserLocationProvider,

    val appStateNotifier: AppLifecycleObserver,

    val advertComponent: AdvertComponent

)
{

    /**
     * Volatile so a flag set on one thread is seen by readers on other threads without a lock.
     */
    @Volatile
    var initialized = false

    val schemeComponentStates: Observable<*> =
        preferredSchemeComponentProvider.schemeState.map({ component: SchemeComponent -> component.scheme() })

    val schemeStateStore: Observable<Any?> = preferredSchemeComponentProvider.schemeState.switchMap { component: SchemeComponent ->
        component.stationSelection()
    }

    fun createSchemeStream(
        advert: MapKitAd,
        entryPointID: Int,
    ): cb.i_2 {

        val location = J4.c_2.d0(
            cb.d_2(com.yandex.passport.internal.ui.authbytrack.AuthByTrackCallable(10), 1),
            userLocationProvider.locationSource
        )

        // Each location point starts an ad load for the same entry point, with the point passed as
        // a lat/lon map.
        return cb.i_2(location, { point: GeoObject2 ->
            advert.load(advertComponent, entryPointID, toLatLonMap(point))
        }, 1)
    }


    companion object
    {

        @JvmStatic
        fun toLatLonMap(point: GeoObject2): Map<String, Double?>
        {
            return mapOf(
                "lat" to point.lat,
                "lon" to point.lon
            )
        }
    }
}
