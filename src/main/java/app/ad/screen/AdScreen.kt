/*
 * Hosts the ad card as a presenter fragment. The promo is stored in the fragment arguments,
 * createPresenter builds AdBannerViewModel from that promo and the injected providers, and
 * extractState wraps the inflated root view in BannerViewHolder, which the presenter then talks
 * to.
 */
package app.ad.screen

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.R
import app.ad.AdPromo
import fragment.arguments.ChooserWrapperLambda
import app.dispatch4.PresenterFragment
import app.accessibility.AccessibilityStateProvider
import app.context2.ContextHolder
import app.map.MapSchemeComponent
import app.scheme.ResourcesHolder
import focus.SchemeFocusRectUseCase
import shade.SchemeShadeOverlayController

class AdScreen : PresenterFragment<AccountItemViews, AdBannerViewModel>() {

    @get:LayoutRes
    override val layoutResId = R.layout.ad_screen

    /**
     * Backed by the arguments bundle, so it must be set before createPresenter reads it, and it
     * survives fragment recreation along with the arguments.
     */
    var promo: AdPromo by ChooserWrapperLambda({ arguments }, { arguments = it })

    override fun createPresenter(savedInstanceState: Bundle?): AdBannerViewModel {
        val component = dependencyInjector
        val appComponent = component.appComponent
        return AdBannerViewModel(
                promo,
                component.flowProvider.get(),
                appComponent.auditPixelHolderProvider.get(),
                appComponent.hostProvider.get() as ContextHolder,
                appComponent.accessibilityManagerProvider.get() as AccessibilityStateProvider,
                MetricsContainer(appComponent.mapSchemeComponentProvider.get() as MapSchemeComponent),
                component.mainExecutor.get() as SchemeFocusRectUseCase,
                component.cacheProvider.get() as ResourcesHolder,
                component.schedulerSupplier.get() as SchemeShadeOverlayController,
        )
    }

    /**
     * The cast assumes the layout's root is a ViewGroup; any other root view throws here.
     */
    override fun extractState(view: View): AccountItemViews = BannerViewHolder(view as ViewGroup)
}
