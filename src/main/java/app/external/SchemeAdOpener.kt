package app.external

import app.lambdas.AdPlacemarkModel
import io.reactivex.Completable

/** Opens the card of an ad placemark tapped on the scheme (the navigation's AdOpenerImpl). */
interface SchemeAdOpener {
    fun openAd(ad: AdPlacemarkModel): Completable
}
