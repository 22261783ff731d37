/*
 * Hosts the promo feed screen through a SchemePresenter that owns an OverTopBannerPresenter for
 * the banner shown over the scheme. createPresenter rebuilds both presenters from a saved Bundle
 * and pulls every other dependency from the app and activity components. onSaveInstanceState
 * writes the banner state and the presenter's state under the keys that createPresenter reads
 * back. The banner view is attached after the base binding in onBindPresenter and detached before
 * the base unbinding in onUnbindPresenter, while onDestroy releases the banner presenter's
 * subscriptions for good.
 */
package app.intents

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import ads.debug.AdDebugFlowFactory
import advert.BannerSearchManager
import app.card.SavedOverTopBannerViewState
import app.dispatch4.PresenterFragment
import app.factory.SpecialSchemeCoordinator
import ads.feed.AdsInfoHolder
import ads.feed.AdsManagerProvider
import app.map.MapSchemeComponent
import app.routing.RoutesProvider
import app.scheme.ResourcesHolder
import app.scheme.stationselection.PickedStationResolver
import app.scheme2.PreferredSchemeComponentProvider
import app.scheme2.SchemeLanguageHolder
import app.di3.SchemeUpdateHolder
import ui.lifecycle2.ActivityScope
import experiments.ExperimentsStorage
import focus.SchemeFocusRectUseCase
import route.ad.overtop.OverTopBannerPresenter
import route.context.RouteContext
import ru.yandex.metro.R

internal class PromoFragment : PresenterFragment<ShowcaseViewHolder, SchemePresenter>() {

    override val layoutResId = R.layout.promo_feed_main

    /**
     * onUnbindPresenter only clears the per-binding disposable sets, so the banner presenter's own
     * subscriptions are released here, before the base teardown.
     */
    override fun onDestroy() {
        presenter.overTopBannerPresenter.disposeSubscriptions()
        super.onDestroy()
    }

    /**
     * Both entries are read back in createPresenter under the same keys, so renaming a key on only
     * one side loses that state on restore.
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        super.onSaveInstanceState(savedInstanceState)
        val overTopBannerViewState = presenter.overTopBannerPresenter.currentState
        savedInstanceState.putParcelable("banner-state", SavedOverTopBannerViewState(overTopBannerViewState))
        savedInstanceState.putParcelable("show-case-key", presenter.currentState)
    }

    /**
     * The cast throws a ClassCastException if the root of promo_feed_main is not a ViewGroup.
     */
    override fun extractState(view: View): ShowcaseViewHolder {
        val root = view as ViewGroup
        return ShowcaseViewHolder(root)
    }

    override fun createPresenter(savedInstanceState: Bundle?): SchemePresenter {
        // Both lookups yield null on first creation, when there is no saved Bundle; the showcase
        // state then reaches SchemePresenter as null.
        val showCaseScheme = savedInstanceState?.getParcelable<ShowcaseViewState>("show-case-key")
        // Without a saved banner state, the banner presenter starts from
        // SavedOverTopBannerViewState(true).
        val overTopBannerViewState = savedInstanceState?.getParcelable<SavedOverTopBannerViewState>("banner-state")
                ?: SavedOverTopBannerViewState(true)
        val dependencyInjector = dependencyInjector
        val appComponent = dependencyInjector.appComponent
        val activityComponent = dependencyInjector.self
        // Bundles the preferred scheme, banner search, ad debug and experiments dependencies that
        // the banner presenter receives.
        val routeContext = RouteContext(
                appComponent.preferredSchemeComponentProviderProvider.get() as PreferredSchemeComponentProvider,
                appComponent.bannerSearchManagerProvider.get() as BannerSearchManager,
                activityComponent.adDebugFlowFactoryProvider.get() as AdDebugFlowFactory,
                appComponent.adDebugManager(),
                appComponent.experimentsStorageProvider.get() as ExperimentsStorage
        )
        // Built first because it is SchemePresenter's first argument, and onDestroy,
        // onSaveInstanceState and the bind hooks all reach it through the presenter.
        val overTopBannerPresenter = OverTopBannerPresenter(
                overTopBannerViewState,
                routeContext,
                appComponent.dispatchProvider.get() as RoutesProvider,
                activityComponent.flowProvider.get(),
                appComponent.mapSchemeComponentProvider.get() as MapSchemeComponent,
                appComponent.auditPixelHolderProvider.get(),
                activityComponent.cacheProvider.get() as ResourcesHolder,
                appComponent.preferencesProviderProvider.get(),
                appComponent.appLifecycleObserverProvider.get(),
                appComponent.experimentsStorageProvider.get(),
                appComponent.availabilityMapProvider.get()
        )
        val schemeComponent = appComponent.preferredSchemeComponentProviderProvider.get()
        // Each cast to a concrete type throws a ClassCastException if its provider yields a
        // different type.
        val focusMapper = activityComponent.mainExecutor.get() as SchemeFocusRectUseCase
        val pickedStationResolver = appComponent.pickedStationResolverProvider.get() as PickedStationResolver
        val adsManagerProvider = appComponent.adsManagerProviderProvider.get() as AdsManagerProvider
        val adsInfoHolder = appComponent.adsInfoHolderProvider.get() as AdsInfoHolder
        // Arguments follow SchemePresenter's constructor order.
        return SchemePresenter(
                overTopBannerPresenter,
                showCaseScheme,
                schemeComponent,
                focusMapper,
                pickedStationResolver,
                adsManagerProvider,
                adsInfoHolder,
                appComponent.preferencesProviderProvider.get(),
                appComponent.taskProvider.get() as SchemeLanguageHolder,
                appComponent.localizationResolverProvider.get(),
                appComponent.darkModeUseCaseProvider.get(),
                activityComponent.flowProvider.get(),
                activityComponent.specialSchemeCoordinatorProvider.get() as SpecialSchemeCoordinator,
                activityComponent.domainRouter.get() as ActivityScope,
                activityComponent.additionalBindableObjectProvider.get() as SchemeUpdateHolder)
    }

    /**
     * The banner controller is attached only after the base class has bound the presenter to the
     * view holder.
     */
    override fun onBindPresenter(view: ShowcaseViewHolder) {
        super.onBindPresenter(view)
        presenter.overTopBannerPresenter.attachView(view.adBannerController)
    }

    /**
     * Tears down in the reverse order of binding: both disposable sets are cleared and the banner
     * view is dropped before the base class unbinds.
     */
    override fun onUnbindPresenter() {
        val bannerPresenter = presenter.overTopBannerPresenter
        bannerPresenter.viewDisposables.clear()
        bannerPresenter.stateDisposables.clear()
        bannerPresenter.view = null
        super.onUnbindPresenter()
    }
}
