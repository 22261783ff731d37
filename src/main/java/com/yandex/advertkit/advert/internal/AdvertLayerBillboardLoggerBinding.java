/*
 * Implements AdvertLayerBillboardLogger with native methods on one NativeObject. Most calls take
 * the GeoObject of an ad response, and a few take plain strings.
 */
package com.yandex.advertkit.advert.internal;

import com.yandex.advertkit.advert.AdvertLayerBillboardLogger;
import com.yandex.runtime.NativeObject;

public class AdvertLayerBillboardLoggerBinding implements AdvertLayerBillboardLogger
{
    private final NativeObject nativeObject;

    public AdvertLayerBillboardLoggerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Takes four free-form strings for category, action, label and route id, with no GeoObject.
     */
    public native void logAdvertEvent(String category, String action, String label, String route_id);
    public native void logAdvertAction(String action, com.yandex.mapkit.GeoObject response);
    /**
     * logBannerShow and logRoutePinShow pair the response with a show flag, so one call covers
     * both states.
     */
    public native void logBannerShow(com.yandex.mapkit.GeoObject response, boolean show);
    public native void logBannerClick(com.yandex.mapkit.GeoObject response);
    public native void logRouteVia(com.yandex.mapkit.GeoObject response);
    public native void logRoutePinClick(com.yandex.mapkit.GeoObject response);
    /**
     * The event, pin and banner ids arrive as strings, not as a GeoObject.
     */
    public native void logIconPinEvent(String eventId, String pinId, String bannerId);
    public native void logRoutePinShow(com.yandex.mapkit.GeoObject response, boolean show);
    public native void logStoryButtonClick(com.yandex.mapkit.GeoObject response);
    public native void logStoryShow(com.yandex.mapkit.GeoObject response);
}
