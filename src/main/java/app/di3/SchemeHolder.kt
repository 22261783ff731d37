package app.di3

import app.metro.scheme2.SchemeEntry
import app.routing.RouteSession
import app.routing.RouteSource
import com.jakewharton.rxrelay2.BehaviorRelay
import app.scheme2.SearchPromptStore
import com.yandex.metrokit.scheme.resources.SchemeResourcesManager
import io.reactivex.Scheduler
import app.main.PreferencesProvider
import app.alerts.SchemeComponent
import app.scheme2.SchemeSummaryFlow
import app.scheme2.SchemeFeature
import app.scheme.stationselection.StationsInfoProvider
import javax.inject.Provider

/**
 * The scheme component: what one loaded scheme offers the screens. SchemeComponentProvider makes
 * one for each scheme it loads (makeSchemeComponent); its services are made once per scheme.
 */
class SchemeHolder(
    val scheme: SchemeEntry,
    val mainThreadScheduler: Scheduler,
    val computationScheduler: Scheduler,
    preferencesProvider: PreferencesProvider,
    schemeStateRepo: SchemeFeature,
) {
    private val infoService by lazy { SearchPromptStore(scheme, mainThreadScheduler, computationScheduler) }

    fun schemeInfoService(): SearchPromptStore = infoService

    /** The station of [id] in this scheme (app/routing/overlay/StationScheduleMapper); none when the scheme lacks it. */
    fun findStation(id: app.metro.scheme2.StationId) = infoService.station(id)

    /** The scheme's router, for the routes between the picked stations (ViaPointsRepository). */
    val routeSource by lazy { RouteSource(scheme, infoService, mainThreadScheduler, computationScheduler) }

    /** The route sessions of this scheme, as the routes list builds them. */
    val routeSessions: BehaviorRelay<RouteSession> = BehaviorRelay.create()

    private val languageFlow by lazy { SchemeSummaryFlow(scheme, preferencesProvider) }

    /** The scheme's language use case (the language chosen for this scheme). */
    val languageUseCase = Provider { languageFlow }

    /** The scheme's resources manager (ui.ResourcesManagerReference), made on each get. */
    val resourcesManagerProvider = Provider<SchemeResourcesManager> { scheme.scheme.makeResourcesManager() }

    /** Each value reads the scheme's emergency alerts again (app.alerts.AlertsFactory): its alerts component's. */
    val defaultAlerts get() = alertsComponent.defaultAlerts

    /** The device's network state (app.alerts.AlertsFactory 0), the program's one monitor. */
    val networkConnectivity by lazy {
        ru.yandex.metro.app.MetroApplication.component.dependencyInjector.dispatcherProvider.get() as network.NetworkMonitor
    }

    private val stationsInfo by lazy { StationsInfoProvider(infoService, schemeStateRepo) }

    /** The stations picked on the app state store, with their info (app.intents.SelectedStationsInfoAccessor). */
    val selectedStationsInfoProviderProvider = Provider { stationsInfo }

    private val alertsComponent by lazy { SchemeComponent(scheme, networkConnectivity, mainThreadScheduler, computationScheduler) }

    /** The scheme's alerts component (app.alerts.SchemeComponent), made once, as SchemeMapperFunction 28 reads it. */
    val componentProvider = Provider { alertsComponent }
}
