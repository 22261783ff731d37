/*
 * Implements MetroBannerManager by forwarding requestMetroBanner to native code through the
 * NativeObject it holds.
 */
package com.yandex.advertkit.advert.internal;

import com.yandex.advertkit.advert.MetroBannerManager;
import com.yandex.advertkit.advert.MetroBannerSession;
import com.yandex.runtime.NativeObject;

public class MetroBannerManagerBinding implements MetroBannerManager
{
    private final NativeObject nativeObject;

    public MetroBannerManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * The point list, the position and the listener go to native code unchanged. The session it
     * returns is typed as the MetroBannerSession interface.
     */
    public native MetroBannerSession requestMetroBanner(java.util.List<com.yandex.mapkit.geometry.Point> points, com.yandex.mapkit.geometry.Point userPosition, MetroBannerSession.MetroBannerListener listener);
}
