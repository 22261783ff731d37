/*
 * Acts as the Rx filter, mapper and consumer for main-placement banner requests. The filter passes
 * events only for MAIN while attached and when the ads experiment value is present. The mapper
 * then requests a banner, and the consumer applies StateMapper 7 to the view state.
 */
package route.ad.overtop

import app.external.StateMapper
import experiments.ExperimentKeys
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

internal class AdsEventHandler(
        private val presenter: OverTopBannerPresenter
) : Consumer<Any>, Function<Any, Any>, Predicate<Any> {

    override fun accept(value: Any) {
        @Suppress("UNCHECKED_CAST")
        presenter.currentState(StateMapper(7) as (OverTopBannerViewState) -> OverTopBannerViewState)
    }

    /**
     * The event value is ignored, and getAdBanner is always called with null.
     */
    override fun apply(value: Any): Any = presenter.getAdBanner(null)

    override fun test(value: Any): Boolean {
        return presenter.source == AdPlacement.MAIN &&
                presenter.initialized &&
                presenter.experimentManager
                        .readValue(ExperimentKeys.adsExperiment) != null
    }
}
