/*
 * Starts a POI ad request for a visible map region and zoom, returning a PoiAdsSession and taking
 * a PoiAdsListener for the PoiAdsResponse.
 */
package com.yandex.advertkit.advert.poi;

import com.yandex.mapkit.map.VisibleRegion;

import java.util.List;

public interface PoiAdsManager {
    PoiAdsSession requestAdvertPoi(VisibleRegion visibleRegion, float currentZoom, float devicePixelRatio, float tileSize, List<String> optionalCategories, String currentIds, String geoAdId, String optionalUserId, String uuid, String locale, String source, PoiAdsSession.PoiAdsListener poiAdsListener);
}
