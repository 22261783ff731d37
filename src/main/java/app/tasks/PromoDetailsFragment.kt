/*
 * Shows one promo's details card over the scheme. The promo and its source live in the fragment's
 * arguments, the presenter is built from those two values and the screen's and app's components,
 * and each bound view is wrapped in PromoDetailsActions.
 */
package app.tasks

import analytics.Analytics
import android.os.Bundle
import android.view.View
import app.accessibility.AccessibilityStateProvider
import app.context2.ContextHolder
import app.delegate.ArgumentDelegate
import app.dispatch4.PresenterFragment
import app.scheme.ResourcesHolder
import focus.SchemeFocusRectUseCase
import fragment.arguments.ChooserWrapperLambda
import promo.PromoCardInfo
import rating.RatingPrompter
import ru.yandex.metro.R
import shade.SchemeShadeOverlayController

/** A promo's details card over the scheme: its [promo], opened from [source] (the feed, a pin). */
class PromoDetailsFragment : PresenterFragment<PromoDetailsView, PromoDetailsPresenter>() {

    override val layoutResId: Int?
        get() = R.layout.fragment_promo_details

    var promo: PromoCardInfo by ChooserWrapperLambda({ arguments }, { arguments = it })

    /**
     * Stored under the property's name, so the key is "source". Writing creates the arguments
     * bundle when there is none, and reading gives null when nothing was stored.
     */
    var source: PromoDetailsSource? by ArgumentDelegate(
        { property, value -> (arguments ?: Bundle().also { arguments = it }).putParcelable(property.name, value) },
        { property -> arguments?.getParcelable<PromoDetailsSource>(property.name) })

    /**
     * Promo and source are read from the arguments each time a presenter is made. Each provider's
     * value is cast to the type the presenter takes, so a binding of another type fails here with
     * ClassCastException.
     */
    override fun createPresenter(savedInstanceState: Bundle?): PromoDetailsPresenter {
        val component = dependencyInjector
        val appComponent = component.appComponent
        return PromoDetailsPresenter(
            promo,
            source,
            Analytics.instance,
            appComponent.accessibilityManagerProvider.get() as AccessibilityStateProvider,
            appComponent.clipboardHelper.get(),
            appComponent.hostProvider.get() as ContextHolder,
            appComponent.deviceInfoProvider.get(),
            component.flowProvider.get() as TaskCallbacks,
            component.mainExecutor.get() as SchemeFocusRectUseCase,
            component.configProvider.get() as RatingPrompter,
            component.cacheProvider.get() as ResourcesHolder,
            component.schedulerSupplier.get() as SchemeShadeOverlayController,
        )
    }

    override fun extractState(view: View): PromoDetailsView = PromoDetailsActions(view)
}
