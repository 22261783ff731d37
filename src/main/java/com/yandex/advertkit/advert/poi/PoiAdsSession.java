/*
 * Request handle with cancel(); its nested PoiAdsListener takes each PoiAdsResponse.
 */
package com.yandex.advertkit.advert.poi;

public interface PoiAdsSession {
    void cancel();
    interface PoiAdsListener {
        void onReceivePoiAds(PoiAdsResponse poiAdsResponse);
    }
}
