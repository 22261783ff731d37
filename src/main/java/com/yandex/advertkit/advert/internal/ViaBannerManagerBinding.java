/*
 * Implements ViaBannerManager by forwarding requestViaBanner to native code through the held
 * NativeObject.
 */
package com.yandex.advertkit.advert.internal;

import com.yandex.advertkit.advert.ExclusiveLockState;
import com.yandex.advertkit.advert.ViaBannerManager;
import com.yandex.advertkit.advert.ViaBannerSession;
import com.yandex.runtime.NativeObject;

public class ViaBannerManagerBinding implements ViaBannerManager
{
    private final NativeObject nativeObject;

    public ViaBannerManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * The route id parameter is routeIdToExclude here and routeId in the interface; the two match
     * by position.
     */
    public native ViaBannerSession requestViaBanner(com.yandex.mapkit.geometry.Polyline polyline, String routeIdToExclude, ExclusiveLockState exclusiveLockState, ViaBannerSession.ViaBannerListener listener);
}
