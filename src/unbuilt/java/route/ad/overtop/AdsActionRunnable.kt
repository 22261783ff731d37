package route.ad.overtop

import app.ad.BannerAd
import app.adcard.OpenAdTask
import app.external.ExternalLinks
import app.lambdas.MapKitAdResult
import app.navigation.NavigationTask
import io.reactivex.functions.Action

/**
 * Both cases act only when cachedState holds a MapKit result; otherwise run does nothing.
 */
internal class AdsActionRunnable(
        private val presenter: OverTopBannerPresenter,
        private val caseIndex: Int
) : Action {

    override fun run() {
        when (caseIndex) {
            0 -> {
                val mapKitResult = presenter.cachedState as? MapKitAdResult
                mapKitResult?.ad?.let {
                    val navigator = presenter.navigator
                    val bannerAd = BannerAd(it, OverTopBannerPresenter.sourceNumber(presenter.source))
                    // navigator must implement ExternalLinks, or this cast throws.
                    val links = navigator as ExternalLinks
                    // Case 0 launches a NavigationTask wrapping a BannerAd. The other case
                    // launches OpenAdTask with the same source id.
                    links.launch(NavigationTask(links, bannerAd, 25))
                }
            }
            else -> {
                val adResult = presenter.cachedState
                if (adResult is MapKitAdResult) {
                    val navigator = presenter.navigator
                    val sourceId = OverTopBannerPresenter.sourceNumber(presenter.source)
                    val links = navigator as ExternalLinks
                    links.launch(OpenAdTask(links, adResult.ad, sourceId))
                }
            }
        }
    }
}
