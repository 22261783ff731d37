/*
 * Implements PoiAdsManager by passing requestAdvertPoi directly to a native method bound to the
 * wrapped handle. The Java side keeps no other state and checks no arguments; the returned
 * PoiAdsSession comes from native code.
 */
package com.yandex.advertkit.advert.poi.internal;

import com.yandex.advertkit.advert.poi.PoiAdsManager;
import com.yandex.advertkit.advert.poi.PoiAdsSession;
import com.yandex.mapkit.map.VisibleRegion;
import com.yandex.runtime.NativeObject;

import java.util.List;

public class PoiAdsManagerBinding implements PoiAdsManager {

    /**
     * Final and set once, so every request on this binding goes to the same native object.
     */
    private final NativeObject nativeObject;

    public PoiAdsManagerBinding(
            NativeObject nativeObject)
        {
            this.nativeObject = nativeObject;
        }

    @Override
    public native PoiAdsSession requestAdvertPoi(
            VisibleRegion region,
            float metersPerPixel,
            float zoom,
            float tilt,
            List<String> flavors,
            String layerGroups,
            String adNetworks,
            String platform,
            String carrier,
            String userId,
            String userType,
            PoiAdsSession.PoiAdsListener listener);
}
