/*
 * Runs navigation for the cached MapKit ad as an Rx Action. caseIndex 0 opens the advertiser info
 * and any other index opens the ad card. Both paths wrap the ad in a BannerAd with the placement's
 * source number and post it through the navigator cast to ExternalLinks.
 */
package route.ad.overtop

import app.ad.BannerAd
import app.ad.screen.openAd
import app.ad.screen.openClientInfo
import app.external.ExternalLinks
import app.lambdas.MapKitAdResult
import io.reactivex.functions.Action

internal class AdsActionRunnable(
        private val presenter: OverTopBannerPresenter,
        private val caseIndex: Int
) : Action {

    override fun run() {
        when (caseIndex) {
            0 -> {
                // A null or non-MapKit cached result does nothing. The navigator cast is reached
                // only when an ad exists.
                val mapKitResult = presenter.cachedState as? MapKitAdResult
                mapKitResult?.ad?.let {
                    val navigator = presenter.navigator
                    val bannerAd = BannerAd(it, OverTopBannerPresenter.sourceNumber(presenter.source))
                    val links = navigator as ExternalLinks
                    // Case 0 (the disclaimer) opens the advertiser's info of a BannerAd. The other
                    // case (the banner) opens the ad card with the same source id.
                    links.post { state -> state.openClientInfo(bannerAd) }
                }
            }
            else -> {
                // cachedState is read when run executes, not when the Action is built, so it uses
                // the result current at subscription.
                val adResult = presenter.cachedState
                if (adResult is MapKitAdResult) {
                    val navigator = presenter.navigator
                    val sourceId = OverTopBannerPresenter.sourceNumber(presenter.source)
                    val links = navigator as ExternalLinks
                    links.post { state -> state.openAd(BannerAd(adResult.ad, sourceId)) }
                }
            }
        }
    }
}
