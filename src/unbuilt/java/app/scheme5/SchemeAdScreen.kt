package app.scheme5

import android.os.Bundle
import android.view.View
import app.dispatch4.PresenterFragment
import app.placemarks.AdPlacemarkLoader
import app.state.ScreenState

class SchemeAdScreen : PresenterFragment<QueryHost, SchemePresenter>() {
    override val layoutResId: Int? = R.layout.fragment_scheme_ad

    /**
     * Builds the presenter by hand from app-scope and parent-scope providers; every get() runs
     * when the presenter is created.
     */
    override fun createPresenter(savedInstanceState: Bundle?): SchemePresenter {
        val screenComponent = toAppScope()
        val appComponent = screenComponent.appComponent
        val schemeRepository = appComponent.schemeRepositoryProvider.get()
        val routeRepository = appComponent.routeRepositoryProvider.get()
        val schemeStateStore = appComponent.schemeStateStoreProvider.get()
        val routeSelection = appComponent.routeSelectionProvider.get()
        val stationRepository = appComponent.stationRepositoryProvider.get()
        val stationSelection = appComponent.stationSelectionProvider.get()
        val schemeSettings = appComponent.schemeSettingsProvider.get()
        val schemeLanguage = appComponent.schemeLanguageProvider.get()
        val networkConnectivity = appComponent.networkConnectivityProvider.get()
        val application = appComponent.application
        // Loads ad icons using the application context and the connectivity state
        val iconLoader = com.yandex.passport.sloth.command.o_2()
        // Both fields are set before the loader is passed to AdPlacemarkLoader.
        iconLoader.b = application
        iconLoader.c = networkConnectivity
        val placemarkSessionProvider = appComponent.placemarkSessionProviderProvider.get()
        val metricsLogging = appComponent.metricsLoggingProvider.get()
        val adPlacemarkLoader = AdPlacemarkLoader(iconLoader, placemarkSessionProvider, metricsLogging)
        val parentComponent = screenComponent.parentComponent
        val routeListOpener = parentComponent.routeListOpenerProvider.get()
        val stationCardOpener = parentComponent.stationCardOpenerProvider.get()
        val schemeResetter = parentComponent.schemeResetterProvider.get()
        val schemeInitOpener = parentComponent.schemeInitOpenerProvider.get()
        val schemeAdOpener = parentComponent.schemeAdOpenerProvider.get()
        // Bundles the five parent-scope openers so the presenter takes one navigation argument
        // instead of five.
        val navigatorDelegate = SchemeNavigatorDelegate(
            routeListOpener,
            stationCardOpener,
            schemeResetter,
            schemeInitOpener,
            schemeAdOpener,
        )
        val analytics = appComponent.analyticsProvider.get()
        val routeBuilder = parentComponent.routeBuilderProvider.get()
        val panelController = parentComponent.panelControllerProvider.get()
        val adsConfig = appComponent.adsConfigProvider.get()
        val panelState = parentComponent.panelStateProvider.get()
        val onboarding = appComponent.onboardingProvider.get()
        val searchHistory = appComponent.searchHistoryProvider.get()
        val appSettings = appComponent.appSettingsProvider.get()
        // A new ScreenState for each presenter, not taken from a provider.
        val screenState = ScreenState()
        // metricsLoggingProvider is queried again here; whether it returns the loader's instance
        // depends on the provider's scope.
        val presenterMetricsLogging = appComponent.metricsLoggingProvider.get()
        val scheduler = appComponent.schedulerProvider.get()
        // Arguments are positional; they must follow the SchemePresenter constructor order, since
        // same-typed ones could be swapped without a compile error.
        return SchemePresenter(
            schemeRepository,
            routeRepository,
            schemeStateStore,
            routeSelection,
            stationRepository,
            stationSelection,
            schemeSettings,
            schemeLanguage,
            adPlacemarkLoader,
            navigatorDelegate,
            analytics,
            routeBuilder,
            panelController,
            adsConfig,
            panelState,
            onboarding,
            searchHistory,
            appSettings,
            screenState,
            presenterMetricsLogging,
            scheduler,
        )
    }

    /**
     * The view state is a SchemeViewPresenter built around the given view.
     */
    override fun extractState(view: View): Any = SchemeViewPresenter(view)
}
