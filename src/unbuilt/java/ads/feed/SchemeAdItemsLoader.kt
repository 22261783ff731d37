package ads.feed

import app.ads.scheme.AdPlacemarkItem
import app.ads.scheme.AdsSchemeHolder
import promo.PromoId2
import promo.PromoSummary2

public object SchemeAdItemsLoader : (AdsSchemeHolder) -> Map<PromoSummary2, List<AdPlacemarkItem>> {
    override fun invoke(session: AdsSchemeHolder): Map<PromoSummary2, List<AdPlacemarkItem>> {
        // With no scheme loaded, the result is an empty map.
        val scheme = session.scheme.value ?: return emptyMap()
        // If two items give equal PromoSummary2 keys, toMap keeps the later item's placemarks.
        return session.session.items(scheme).map { item ->
            val summary = item.summary
            val ad = PromoSummary2(PromoId2(summary.id.value), summary.promoServiceName)
            val placemarks = item.placemarkItems.map { element -> AdPlacemarkItem(element) }
            ad to placemarks
        }.toMap()
    }
}
