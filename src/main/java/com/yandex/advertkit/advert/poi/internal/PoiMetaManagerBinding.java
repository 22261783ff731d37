/*
 * Implements PoiMetaManager by declaring requestMetaPoi as a native method on the wrapped handle.
 * Every argument, including the listener, goes to native code unchanged, and the session that
 * comes back is produced there.
 */
package com.yandex.advertkit.advert.poi.internal;

import com.yandex.advertkit.advert.poi.PoiMetaManager;
import com.yandex.advertkit.advert.poi.PoiMetaSession;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.runtime.NativeObject;

import java.util.List;

public class PoiMetaManagerBinding implements PoiMetaManager {

    private final NativeObject nativeObject;

    public PoiMetaManagerBinding(
            NativeObject nativeObject)
        {
            this.nativeObject = nativeObject;
        }

    /**
     * Because this overrides the interface method, its parameter list has to keep the same order
     * and types as PoiMetaManager.requestMetaPoi.
     */
    @Override
    public native PoiMetaSession requestMetaPoi(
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
