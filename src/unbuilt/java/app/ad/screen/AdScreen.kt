package app.ad.screen

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.R
import app.ad.AdPromo
import fragment.arguments.ChooserWrapperLambda
import app.dispatch4.PresenterFragment

/**
 * Fragment for one ad, pairing the AccountItemViews holder with an AdBannerViewModel presenter.
 */
class AdScreen : PresenterFragment<AccountItemViews, AdBannerViewModel>() {

    @get:LayoutRes
    override val layoutResId = R.layout.ad_screen

    /**
     * The delegate is given both read and write access to the fragment's arguments, so the ad
     * lives in that Bundle.
     */
    private val ad: AdPromo by ChooserWrapperLambda({ arguments }, { arguments = it })

    /**
     * Every provider's get() is called once here, when the presenter is created.
     */
    override fun createPresenter(savedInstanceState: Bundle?): AdBannerViewModel {
        val component = dependencyInjector
        val appComponent = component.appComponent
        val screenComponent = component.self
        return AdBannerViewModel(
                ad,
                appComponent.analyticsParamsProvider.get(),
                screenComponent.authComponentHolderProvider.get(),
                appComponent.auditPixelHolderProvider.get(),
                appComponent.contextHolderProvider.get(),
                appComponent.availabilityMapProvider.get(),
                appComponent.loggerFacadeProvider.get(),
                screenComponent.remoteCommandServiceProvider.get(),
                screenComponent.resourcesHolderProvider.get(),
                screenComponent.activityEventProvider.get()
        )
    }

    /**
     * The layout root must be a ViewGroup, or this cast throws ClassCastException.
     */
    override fun extractState(view: View): AccountItemViews = BannerViewHolder(view as ViewGroup)
}
