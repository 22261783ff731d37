package app.intents

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.card.SavedOverTopBannerViewState
import app.dispatch4.PresenterFragment
import app.layout.flex.FlexLayoutManager
import app.scheme.stationselection.ActionMapper
import app.scheme.stationselection.SchemeSubscriptionAdapter
import common.IndexedAction
import features.WorkingTimeState
import route.ad.overtop.OverTopBannerPresenter
import rxutil.ignoreDisposable
import ru.yandex.metro.R

internal class PromoFragment : PresenterFragment<ShowcaseViewHolder, SchemePresenter>() {

    override val layoutResId = R.layout.promo_feed_main

    /**
     * Disposes the presenter view's subscriptions before the base class runs its own teardown.
     */
    override fun onDestroy() {
        presenter.overTopBannerPresenter.disposeSubscriptions()
        super.onDestroy()
    }

    /**
     * Both keys must match the ones createPresenter reads. The banner state is saved wrapped in
     * SavedOverTopBannerViewState, the type read back there.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        val overTopBannerViewState = presenter.overTopBannerPresenter.currentState
        savedInstanceState.putParcelable("banner-state", SavedOverTopBannerViewState(overTopBannerViewState))
        savedInstanceState.putParcelable("show-case-key", presenter.currentState)
    }

    /**
     * Throws ClassCastException if the inflated root is not a ViewGroup.
     */
    override fun extractState(view: View): ShowcaseViewHolder {
        val root = view as ViewGroup
        return ShowcaseViewHolder(root)
    }

    override fun createPresenter(savedInstanceState: Bundle?): SchemePresenter {
        // On a first start there is no bundle. The banner state then falls back to
        // SavedOverTopBannerViewState(true), while the showcase state is passed on as null.
        val showCaseScheme = savedInstanceState?.getParcelable<ShowcaseViewState>("show-case-key")
        val overTopBannerViewState = savedInstanceState?.getParcelable<SavedOverTopBannerViewState>("banner-state")
                ?: SavedOverTopBannerViewState(true)
        val dependencyInjector = dependencyInjector
        val appComponent = dependencyInjector.appComponent
        val activityComponent = dependencyInjector.self
        // Built before the banner presenter, which takes it as a constructor argument.
        val flexLayoutManager =
                FlexLayoutManager(
                appComponent.preferredSchemeComponentProviderProvider.get(),
                appComponent.bannerSearchManagerProvider.get(),
                activityComponent.adDebugFlowFactoryProvider.get(),
                appComponent.adDebugManager(),
                appComponent.experimentsStorageProvider.get()
        )
        val overTopBannerPresenter = OverTopBannerPresenter(
                overTopBannerViewState,
                flexLayoutManager,
                appComponent.routesProviderProvider.get(),
                activityComponent.flowProvider.get(),
                appComponent.mapSchemeComponentProvider.get(),
                appComponent.auditPixelHolderProvider.get(),
                activityComponent.cacheProvider.get(),
                appComponent.preferencesProviderProvider.get(),
                appComponent.appLifecycleObserverProvider.get(),
                appComponent.experimentsStorageProvider.get(),
                appComponent.availabilityMapProvider.get()
        )
        val schemeComponent = appComponent.preferredSchemeComponentProviderProvider.get()
        val focusMapper = activityComponent.focusMapperProvider.get()
        val schemeFlow = appComponent.schemeFlowProvider.get()
        val pickedStationResolver = appComponent.pickedStationResolverProvider.get()
        val schemeStateHolder = activityComponent.schemeStateHolderProvider.get()
        val schemeComponentHolder = appComponent.schemeComponentHolderProvider.get()
        val workingTimeState = WorkingTimeState(
                appComponent.application,
                appComponent.metroWorkingTimeUseCaseProvider.get(),
                appComponent.availableFeaturesManagerProvider.get())
        val adsInfoHolder = appComponent.adsInfoHolderProvider.get()
        val adsManagerProvider = appComponent.adsManagerProviderProvider.get()
        // The subscription handle goes to ignoreDisposable and is not kept here, so onDestroy does
        // not dispose it.
        ignoreDisposable(adsManagerProvider.adsState.subscribe(SchemeSubscriptionAdapter(25, ActionMapper(18))))
        // both are requested, but only the action below is handed on
        appComponent.preferredSchemeComponentProviderProvider.get()
        appComponent.preferencesProviderProvider.get()
        val indexedAction = IndexedAction(4)
        // Arguments follow SchemePresenter's constructor order. The callbacks object is cast to
        // ShowcaseRouter, and the cast throws if it is not one.
        return SchemePresenter(
                overTopBannerPresenter,
                showCaseScheme,
                schemeComponent,
                focusMapper,
                schemeFlow,
                pickedStationResolver,
                schemeStateHolder,
                schemeComponentHolder,
                workingTimeState,
                adsInfoHolder,
                indexedAction,
                appComponent.preferencesProviderProvider.get(),
                appComponent.mainPresenterProvider.get(),
                activityComponent.cityMenuProviderProvider.get(),
                appComponent.taskProvider.get(),
                appComponent.localizationResolverProvider.get(),
                appComponent.darkModeUseCaseProvider.get(),
                activityComponent.flowProvider.get() as ShowcaseRouter,
                activityComponent.specialSchemeCoordinatorProvider.get())
    }

    /**
     * The base dispatch runs first. Only after that is the ad banner controller attached to the
     * presenter's view.
     */
    override fun onBindPresenter(view: ShowcaseViewHolder) {
        super.onBindPresenter(view)
        presenter.overTopBannerPresenter.attachView(view.adBannerController)
    }

    /**
     * Clears both subscription sets and nulls the renderer before the base unbind, so the
     * presenter's view keeps no renderer afterwards.
     */
    override fun onUnbindPresenter() {
        val bannerPresenter = presenter.overTopBannerPresenter
        bannerPresenter.viewDisposables.clear()
        bannerPresenter.stateDisposables.clear()
        bannerPresenter.view = null
        super.onUnbindPresenter()
    }
}
