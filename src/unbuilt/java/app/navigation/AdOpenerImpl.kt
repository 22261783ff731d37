package app.navigation

import app.external.ExternalLinks
import app.external.SchemeAdOpener
import app.lambdas.AdPlacemarkModel

class AdOpenerImpl(
    private val navigator: ExternalLinks
) : SchemeAdOpener {
    /**
     * The ad model is captured by the lambda and posted only when it runs.
     */
    override fun openAd(ad: AdPlacemarkModel): Na.a_2 = Xa.f_2(3, Sa.a_2 {
        navigator.post { it.openAd(ad) }
    })
}
