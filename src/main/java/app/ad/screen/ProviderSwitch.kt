/*
 * Wraps one upstream provider's value in the constructor that the kind selects, giving one
 * dependency-graph binding per kind. The upstream provider is read once on each get() call, and
 * its value is cast to the type that constructor takes, so a kind paired with a provider of
 * another type throws ClassCastException. Kind 4 also creates its own LicenseVerifier next to the
 * upstream settings. Any kind without a branch throws AssertionError carrying that kind.
 */
package app.ad.screen

import android.content.Context
import android.content.res.Resources
import app.ads.availability.HourlyAdAvailability
import app.advert.MetroKitSettings
import app.advert.AdvertSettings
import app.di.ChangeSchemeAltLinkHandler
import app.di.ChangeSchemeLinkHandler
import app.di.LicenseDebugLinkHandler
import app.di.OpenStationCardLinkHandler
import app.di.factory.SchemeFlow
import app.di.factory.StationPickHandler
import app.di.factory.StationResolver
import app.license.LicenseVerifier
import app.logging.MetroLogBridge
import app.main.PreferencesProvider
import app.main.RateAppDependencies
import app.prefs.PreferenceStore
import app.routing.RouteSelectionRepository
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeFeature
import app.scheme.ResourcesHolder
import app.scheme.StringResourceProvider
import com.yandex.mapkit.MapKit
import com.yandex.metrokit.DebugOptions
import com.yandex.metrokit.Logger
import events.EventsCounter
import features.FeaturesManager
import javax.inject.Provider
import mapkit.MapKitHolder
import metrotime.MetroWorkingTimeUseCase
import providers.DebugOptionsHandler

/**
 * One of the dependency graphs' switching providers: get() builds the binding chosen by [kind]
 * from [source]'s object. Each call builds a new object; the graph's DoubleCheck keeps one.
 * Kinds 0 and 14 build objects that nothing reads and are not written.
 */
class ProviderSwitch(private val source: Provider<*>, private val kind: Int) : dagger.internal.Provider<Any> {
    /**
     * The source is read only inside a matching branch, so an unknown kind fails without touching
     * the upstream provider.
     */
    override fun get(): Any = when (kind) {
        1 -> ChangeSchemeLinkHandler(source.get() as SchemeFlow)
        2 -> ChangeSchemeAltLinkHandler(source.get() as SchemeFlow)
        3 -> OpenStationCardLinkHandler(source.get() as StationPickHandler)
        // A fresh LicenseVerifier comes with every call; only the settings come from the source.
        4 -> LicenseDebugLinkHandler(LicenseVerifier(), source.get() as MetroKitSettings)
        5 -> MetroWorkingTimeUseCase(source.get() as PreferredSchemeComponentProvider)
        6 -> StationResolver(source.get() as PreferredSchemeComponentProvider)
        7 -> MetroLogBridge(source.get() as Logger)
        8 -> MapKitHolder(source.get() as MapKit)
        // The cast is to a nullable type, so a null from the source reaches the handler instead of
        // failing the cast.
        9 -> DebugOptionsHandler(source.get() as DebugOptions?)
        10 -> ResourcesHolder(source.get() as Context)
        11 -> StringResourceProvider(source.get() as Resources)
        12 -> FeaturesManager(source.get() as PreferredSchemeComponentProvider)
        13 -> RouteSelectionRepository(source.get() as SchemeFeature)
        15 -> HourlyAdAvailability(source.get() as PreferencesProvider)
        16 -> AdvertSettings(source.get() as PreferenceStore)
        17 -> EventsCounter(source.get() as RateAppDependencies)
        else -> throw AssertionError(kind)
    }
}
