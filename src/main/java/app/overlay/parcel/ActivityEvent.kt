package app.overlay.parcel

import app.metro.scheme.SchemeManagerHolder
import com.yandex.metrokit.scheme_manager.SchemeManager
import io.reactivex.Scheduler
import app.ads.availability.MainPageAdAvailability
import app.config2.ConfigHolder
import app.scheme.ResourcesHolder
import app.advert.MetroKitSettings
import app.logging.MetroLogBridge
import androidx.core.app.NotificationManagerCompat
import app.main.NotificationPreferencesProvider
import app.main.PreferencesProvider
import app.main.RateAppDependencies
import app.prefs.PreferenceStore
import app.prefs.config.PreferencesConfig
import app.prefs.config.RateAppPreferences
import app.routing.RoutesProvider
import app.routing.ViaPointsRepository
import app.scheme2.PreferredSchemeComponentProvider
import experiments.ExperimentsStorage
import javax.inject.Provider

/**
 * One of the dependency graphs' switching providers: get() builds the binding chosen by [kind]
 * from the objects of [first] and [second]. Each call builds a new object; the graph's
 * DoubleCheck keeps one.
 */
class ActivityEvent(private val first: Provider<*>, private val second: Provider<*>, private val kind: Int) :
    dagger.internal.Provider<Any> {
    override fun get(): Any = when (kind) {
        1 -> PreferencesProvider(first.get() as PreferenceStore, second.get() as PreferencesConfig)
        2 -> NotificationPreferencesProvider(first.get() as NotificationManagerCompat, second.get() as PreferencesProvider)
        3 -> RateAppDependencies(first.get() as RateAppPreferences, second.get() as PreferenceStore)
        // The scheme library's scheme manager (MetroKitServiceProvider 0) with the main thread's
        // scheduler (RemoteCommandService 1), which the scheme repository and updates read.
        4 -> SchemeManagerHolder(first.get() as SchemeManager, second.get() as Scheduler)
        5 -> RoutesProvider(first.get() as PreferredSchemeComponentProvider, second.get() as ViaPointsRepository)
        6 -> MainPageAdAvailability(first.get() as ExperimentsStorage, second.get() as PreferencesProvider)
        7 -> MetroKitSettings(first.get() as PreferenceStore, second.get() as MetroLogBridge)
        8 -> ConfigHolder(first.get() as PreferencesProvider, second.get() as ResourcesHolder)
        else -> throw AssertionError(kind)
    }
}
