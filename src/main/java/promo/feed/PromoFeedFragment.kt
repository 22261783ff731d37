/*
 * Hosts the promo feed screen. It builds the presenter from dependencies taken out of the injector
 * and wraps the inflated layout in a PromoFeedView, which the presenter binds to.
 */
package promo.feed

import android.os.Bundle
import android.view.View
import app.dispatch4.PresenterFragment

class PromoFeedFragment : PresenterFragment<ServiceSession, PromoFeedPresenter>() {

    override val layoutResId = R.layout.fragment_promo_feed

    /**
     * Each provider's get() result is cast to the constructor parameter's type, so a provider that
     * yields another class fails here with ClassCastException.
     */
    override fun createPresenter(bundle: Bundle?): PromoFeedPresenter {
        val component = dependencyInjector
        return PromoFeedPresenter(
                component.appComponent.adsInfoHolderProvider.get() as ads.feed.AdsInfoHolder,
                component.self.mainExecutor.get() as focus.SchemeFocusRectUseCase,
                component.self.flowProvider.get(),
                component.self.configProvider.get() as rating.RatingPrompter,
                component.self.cacheProvider.get() as app.scheme.ResourcesHolder,
                component.self.schedulerSupplier.get() as shade.SchemeShadeOverlayController)
    }

    override fun extractState(view: View): PromoFeedView {
        return PromoFeedView(view, backServiceProvider)
    }

}
