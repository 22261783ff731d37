/*
 * A cancellable POI metadata request, plus the listener that receives its response.
 */
package com.yandex.advertkit.advert.poi;

public interface PoiMetaSession {

    interface PoiMetaListener {

        void onReceivePoiMeta(PoiMetaResponse response);
    }

    void cancel();
}
