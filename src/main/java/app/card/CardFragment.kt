/*
 * Builds the card screen's presenter from the app-wide and screen dependency graphs, and restores
 * the card position, start time, two-panes flag and banner visibility from the saved Bundle.
 * onSaveInstanceState writes the same keys back, so the key strings in both methods must match.
 * The presenter's session is tied to the view's lifecycle: bind attaches it to the view's over-top
 * controller, unbind clears its disposables and drops its view, and destroy disposes its
 * subscriptions. Dependencies come from providers whose results are cast to the exact constructor
 * parameter types.
 */
package app.card

import android.os.Bundle
import android.view.View
import advert.AuditPixelHolder
import advert.BannerSearchManager
import ads.debug.AdDebugFlowFactory
import app.ads.availability.AvailabilityMap
import app.advert.MetroKitSettings
import app.accessibility.AccessibilityStateProvider
import app.android.util.AndroidUtils
import app.config2.ConfigHolder
import app.dispatch4.ObjectWrapper
import app.dispatch4.PresenterFragment
import route.context.RouteContext
import app.lifecycle.AppLifecycleObserver
import app.main.PreferencesProvider
import app.map.MapSchemeComponent
import app.routing.RouteSelectionRepository
import app.routing.RouteSessionManager
import app.routing.ViaPointsRepository
import app.routing.RoutesProvider
import shade.SchemeShadeOverlayController
import app.scheme.ResourcesHolder
import app.scheme.stationselection.PickedStationResolver
import app.scheme.stationselection.SchemeStateActions
import app.scheme2.DarkModeUseCase
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeFeature
import app.scheme2.SchemeLanguageHolder
import app.scheme.touch.SchemeTouchUseCase
import card.di.CardComponentBuilder
import experiments.ExperimentsStorage
import focus.SchemeFocusRectUseCase as FocusRectSubtrahends
import focus.SchemeFocusRectUseCase
import accent.AccentUseCase
import org.joda.time.Instant
import rating.RatingPrompter
import route.ad.overtop.OverTopBannerPresenter
import route.ad.overtop.OverTopBannerViewState
import route.ad.overtop.RemoteCommandService

class CardFragment : PresenterFragment<CardsView, RoutesListViewModel>() {

    override val layoutResId: Int?
        get() = 2131624214

    /**
     * state is null on first creation, so every restored value is null. If the Bundle exists but
     * the route keys were never written, getLong yields 0 and getBoolean yields false. In that
     * case startTime becomes Instant(0) while cardPosition stays null.
     */
    override fun createPresenter(state: Bundle?): RoutesListViewModel {
        val cardPosition = state?.getParcelable<CardPosition>("card-position")
        val startTime = state?.getLong("start-time")?.let {
            Instant(it)
        }
        val twoPanesMode = state?.getBoolean("two-panes-mode")
        val bannerState = state?.getParcelable<SavedOverTopBannerViewState>("banner-state")

        // uiGraph and sProvider are the same injector object; rootGraph is its appComponent.
        val sProvider = dependencyInjector
        val rootGraph = sProvider.appComponent
        val uiGraph = sProvider

        // The builder is not built here; it is passed to the view model filled with both graphs
        // and the restored values, and self points back at the builder itself.
        val cBBuilder = CardComponentBuilder()
        cBBuilder.self = cBBuilder
        cBBuilder.appComponent = rootGraph
        cBBuilder.screenComponent = uiGraph
        cBBuilder.cardPosition = cardPosition
        cBBuilder.startTime = startTime
        cBBuilder.twoPanesMode = twoPanesMode

        // This RouteContext is only passed to the over-top banner presenter below.
        val manager = RouteContext(
            rootGraph.preferredSchemeComponentProviderProvider.get() as PreferredSchemeComponentProvider,
            rootGraph.bannerSearchManagerProvider.get() as BannerSearchManager,
            uiGraph.adDebugFlowFactoryProvider.get() as AdDebugFlowFactory,
            rootGraph.adDebugManager(),
            rootGraph.experimentsStorageProvider.get() as ExperimentsStorage
        )

        // bannerState is null unless a saved banner state was restored.
        val overTopBannerPresenter = OverTopBannerPresenter(
            bannerState,
            manager,
            rootGraph.dispatchProvider.get() as RoutesProvider,
            uiGraph.flowProvider.get() as RemoteCommandService,
            rootGraph.mapSchemeComponentProvider.get() as MapSchemeComponent,
            rootGraph.auditPixelHolderProvider.get() as AuditPixelHolder,
            uiGraph.cacheProvider.get() as ResourcesHolder,
            rootGraph.preferencesProviderProvider.get() as PreferencesProvider,
            rootGraph.appLifecycleObserverProvider.get() as AppLifecycleObserver,
            rootGraph.experimentsStorageProvider.get() as ExperimentsStorage,
            rootGraph.availabilityMapProvider.get() as AvailabilityMap
        )

        // Arguments are positional and each provider result is cast to its parameter type, so
        // reordering the constructor means updating the arguments and casts together. A provider
        // returning another type fails with ClassCastException here, at presenter creation.
        return RoutesListViewModel(
            overTopBannerPresenter,
            cBBuilder,
            rootGraph.schemeFocusProvider.get() as SchemeTouchUseCase,
            cardPosition,
            rootGraph.taskProvider.get() as SchemeLanguageHolder,
            rootGraph.darkModeUseCaseProvider.get() as DarkModeUseCase,
            rootGraph.routerProvider.get() as RouteSessionManager,
            rootGraph.routeHolder.get() as RouteSelectionRepository,
            uiGraph.mainExecutor.get() as FocusRectSubtrahends,
            rootGraph.pickedStationResolverProvider.get() as PickedStationResolver,
            uiGraph.mainExecutor.get() as SchemeFocusRectUseCase,
            uiGraph.flowProvider.get() as CardScreen,
            rootGraph.accessibilityManagerProvider.get() as AccessibilityStateProvider,
            ObjectWrapper(rootGraph.schemeStateHolderProvider.get() as SchemeFeature),
            rootGraph.viewProvider.get() as SchemeStateActions,
            uiGraph.fetcher.get() as ConfigHolder,
            rootGraph.stationProvider2.get() as AccentUseCase,
            uiGraph.configProvider.get() as RatingPrompter,
            rootGraph.routeItemProvider.get() as ViaPointsRepository,
            rootGraph.sdkBlockProvider.get() as MetroKitSettings,
            uiGraph.cacheProvider.get() as ResourcesHolder,
            uiGraph.schedulerSupplier.get() as SchemeShadeOverlayController
        )
    }

    /**
     * Route keys are written only while the presenter's state is RoutesListResult, but the banner
     * state is written every time.
     */
    override fun onSaveInstanceState(state: Bundle) {
        val cardState = presenter.currentState
        if (cardState is RoutesListResult) {
            state.putParcelable("card-position", cardState.cardPosition)
            // first() throws on an empty items list. The start time is stored as epoch millis and
            // turned back into an Instant in createPresenter.
            state.putLong("start-time", cardState.items.first().routeItem.startTime.millis)
            // The flag is read from the resources of the configuration in effect when saving, not
            // from the presenter's state.
            state.putBoolean("two-panes-mode", AndroidUtils.getBooleanFromResources(resources))
        }
        state.putParcelable("banner-state", SavedOverTopBannerViewState(
            presenter.session.currentState
        ))
    }

    /**
     * The cast holds for views produced by extractState, which always creates a RouteCardView.
     * onAttach runs before the session is given the over-top controller.
     */
    override fun onBindPresenter(renderer: CardsView) {
        super.onBindPresenter(renderer)
        (renderer as RouteCardView).onAttach()
        presenter.session.attachView(
            (renderer as RouteCardView).overTopController
        )
    }

    override fun extractState(view: View): CardsView = RouteCardView(view, backServiceProvider)

    /**
     * The session's subscriptions are disposed before the fragment's own teardown.
     */
    override fun onDestroy() {
        presenter.session.disposeSubscriptions()
        super.onDestroy()
    }

    /**
     * Both disposable sets are cleared and the view reference is nulled before the base unbind, so
     * the session holds nothing of the unbound view.
     */
    override fun onUnbindPresenter() {
        presenter.session.apply {
            viewDisposables.clear()
            stateDisposables.clear()
            view = null
        }

        super.onUnbindPresenter()
    }
}
