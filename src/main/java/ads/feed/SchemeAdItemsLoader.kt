/*
 * Turns a scheme's ad session into a map from each ad's promo summary to that ad's placemark
 * items, or an empty map when no session is present.
 */
package ads.feed

import app.ads.scheme.AdPlacemarkItem
import app.ads.scheme.AdsSchemeHolder
import promo.PromoId2
import promo.PromoSummary2

public object SchemeAdItemsLoader : (AdsSchemeHolder) -> Map<PromoSummary2, List<AdPlacemarkItem>> {
    override fun invoke(session: AdsSchemeHolder): Map<PromoSummary2, List<AdPlacemarkItem>> {
        // With no ad session for the scheme, the result is an empty map.
        val adsSession = session.session ?: return emptyMap()
        val scheme = session.scheme.scheme
        // toMap keeps one entry per key, so if two items give equal summaries the later item's
        // placemark list wins.
        return adsSession.items(scheme).map { item ->
            val summary = item.summary
            // The summary's id value is rewrapped as a PromoId2 and paired with the promo service
            // name.
            val ad = PromoSummary2(PromoId2(summary.id.value), summary.promoServiceName)
            val placemarks = item.placemarkItems.map { element -> AdPlacemarkItem(element) }
            ad to placemarks
        }.toMap()
    }
}
