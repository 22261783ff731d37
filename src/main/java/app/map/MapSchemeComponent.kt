/*
 * Turns the stream of preferred scheme components into two streams, the scheme entries themselves
 * and the picked-station state, and builds the ad analytics parameters with the user's location.
 * Both streams derive from preferredSchemeComponentProvider.schemeState, so each emits again
 * whenever the preferred component changes. createSchemeStream reads the location first and only
 * then calls advert.load, so the ad sees the coordinates or null.
 */
package app.map

import app.accessibility.AccessibilityStateProvider
import advert.MapKitAd
import app.lifecycle.AppLifecycleObserver
import app.di3.SchemeHolder as SchemeComponent
import app.parcel.GeoObject2
import app.metro.scheme2.SchemeEntry
import scheme.view.SchemeComponentHolder as UserLocationProvider
import app.main.PreferencesProvider
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeLanguageHolder
import app.scheme.stationselection.PickedStationResolver
import com.yandex.advertkit.advert.AdvertComponent
import app.scheme2.AppState
import com.gojuno.koptional.Optional
import com.yandex.passport.internal.ui.authbytrack.AuthByTrackCallable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Callable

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

    @Volatile
    var initialized = false

    /** The preferred schemes, each as it loads (DispatchTask 22 reads them as the component's schemes). */
    val schemeComponentStates: Observable<SchemeEntry> =
        preferredSchemeComponentProvider.schemeState.map { component -> (component as SchemeComponent).scheme }

    /** The picked stations (From and To) on each preferred scheme. */
    val schemeStateStore: Observable<Any?> = preferredSchemeComponentProvider.schemeState.switchMap {
        // The lambda ignores the new component, but switchMap still drops the previous selection
        // subscription on each change, so only the latest one stays active.
        stationSelectionUseCase.stateRepo.observeState(AppState::stationsSelection)
    }

    /**
     * The analytics parameters of [advert] shown at [entryPointID] (MapKitAd.load), with the user's
     * last known location read on the main thread.
     */
    fun createSchemeStream(
        advert: MapKitAd,
        entryPointID: Int,
    ): Single<Map<String, Any?>> {

        // fromCallable is lazy: the location is read only when the Single is subscribed, and it is
        // read again on each new subscription.
        @Suppress("UNCHECKED_CAST")
        val location = Single.fromCallable(AuthByTrackCallable(10) as Callable<Optional<GeoObject2>>)
            .subscribeOn(userLocationProvider.mainThreadScheduler)

        // Destructuring takes the Optional's value; an absent location gives a null point, so load
        // receives null instead of a coordinate map.
        return location.map { (point) ->
            advert.load(advertComponent, entryPointID, point?.let(::toLatLonMap))
        }
    }

    companion object
    {

        @JvmStatic
        fun toLatLonMap(point: GeoObject2): Map<String, Double?>
        {
            // For example, a point with lat 55.75 and lon 37.62 gives {lat=55.75, lon=37.62}, and
            // a null coordinate stays a null value.
            return mapOf(
                "lat" to point.lat,
                "lon" to point.lon
            )
        }
    }
}
