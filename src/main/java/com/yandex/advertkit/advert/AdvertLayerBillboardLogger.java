/*
 * Advert event logging calls. Eight of the ten methods take the GeoObject involved, two of them
 * also take a zeroSpeed flag, and two take only descriptive strings.
 */
package com.yandex.advertkit.advert;

import com.yandex.mapkit.GeoObject;

public interface AdvertLayerBillboardLogger {
    void logRoutePinShow(GeoObject geoObject, boolean zeroSpeed);

    void logRoutePinClick(GeoObject geoObject);

    void logBannerShow(GeoObject geoObject, boolean zeroSpeed);

    void logBannerClick(GeoObject geoObject);

    void logStoryShow(GeoObject geoObject);

    void logStoryButtonClick(GeoObject geoObject);

    void logRouteVia(GeoObject geoObject);

    void logIconPinEvent(String eventType, String iconName, String adType);

    void logAdvertEvent(String action, String adType, String metadata, String uniqId);

    void logAdvertAction(String adType, GeoObject geoObject);
}
