package app.ad.screen

import android.content.Context
import android.content.res.Resources
import app.ads.availability.HourlyAdAvailability
import app.advert.AdvertSettings
import app.logging.MetroLogBridge
import app.main.PreferencesProvider
import app.main.RateAppDependencies
import app.prefs.PreferenceStore
import app.routing.RouteSelectionRepository
import app.scheme2.SchemeFeature
import app.scheme.ResourcesHolder
import app.scheme.StringResourceProvider
import com.yandex.mapkit.MapKit
import com.yandex.metrokit.DebugOptions
import com.yandex.metrokit.Logger
import events.EventsCounter
import javax.inject.Provider
import mapkit.MapKitHolder
import providers.DebugOptionsHandler

/**
 * One of the dependency graphs' switching providers: get() builds the binding chosen by [kind]
 * from [source]'s object. Each call builds a new object; the graph's DoubleCheck keeps one.
 */
class ProviderSwitch(private val source: Provider<*>, private val kind: Int) : dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        7 -> MetroLogBridge(source.get() as Logger)
        8 -> MapKitHolder(source.get() as MapKit)
        9 -> DebugOptionsHandler(source.get() as DebugOptions?)
        10 -> ResourcesHolder(source.get() as Context)
        11 -> StringResourceProvider(source.get() as Resources)
        13 -> RouteSelectionRepository(source.get() as SchemeFeature)
        15 -> HourlyAdAvailability(source.get() as PreferencesProvider)
        16 -> AdvertSettings(source.get() as PreferenceStore)
        17 -> EventsCounter(source.get() as RateAppDependencies)
        else -> throw AssertionError(kind)
    }
}
