package app.navigation

import app.ad.screen.openAd
import app.external.ExternalLinks
import app.external.SchemeAdOpener
import app.lambdas.AdPlacemarkModel
import io.reactivex.functions.Action
import io.reactivex.Completable

class AdOpenerImpl(
    private val navigator: ExternalLinks
) : SchemeAdOpener {
    /** The navigator that an ad's card is posted to (routing.overlay's DeferredAction 2). */
    val host: ExternalLinks get() = navigator

    /**
     * The ad model is captured by the lambda and posted only when it runs.
     */
    override fun openAd(ad: AdPlacemarkModel): Completable = Completable.fromAction(Action {
        navigator.post { it.openAd(ad) }
    })
}
