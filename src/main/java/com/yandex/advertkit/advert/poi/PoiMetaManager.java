/*
 * Declares one request for POI metadata. It takes a visible map region, camera zoom, azimuth and
 * tilt, filter and user strings, a radius and a listener for the response, and returns a
 * PoiMetaSession.
 */
package com.yandex.advertkit.advert.poi;

import com.yandex.mapkit.map.VisibleRegion;

import java.util.List;

public interface PoiMetaManager {

    PoiMetaSession requestMetaPoi(
            VisibleRegion visibleRegion,
            float zoom,
            float azimuth,
            float tilt,
            List<String> types,
            String layerGroups,
            String adNetworks,
            String platform,
            String carrier,
            String userId,
            String userType,
            String consent,
            String yandexUid,
            String bannerSource,
            float radius,
            String advertUri,
            PoiMetaSession.PoiMetaListener listener);
}
