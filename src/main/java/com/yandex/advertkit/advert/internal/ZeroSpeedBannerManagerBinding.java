/*
 * Implements ZeroSpeedBannerManager through one native method on the held NativeObject, with no
 * Java-side processing.
 */
package com.yandex.advertkit.advert.internal;

import com.yandex.advertkit.advert.ExclusiveLockState;
import com.yandex.advertkit.advert.ZeroSpeedBannerManager;
import com.yandex.advertkit.advert.ZeroSpeedBannerSession;
import com.yandex.runtime.NativeObject;

public class ZeroSpeedBannerManagerBinding implements ZeroSpeedBannerManager
{
    private final NativeObject nativeObject;

    public ZeroSpeedBannerManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * The stop point and polyline come first. The route id, named routeIdToExclude here and
     * routeId in the interface, matches by position.
     */
    public native ZeroSpeedBannerSession requestZeroSpeedBanner(com.yandex.mapkit.geometry.Point stopPoint, com.yandex.mapkit.geometry.Polyline polyline, String routeIdToExclude, ExclusiveLockState exclusiveLockState, ZeroSpeedBannerSession.ZeroSpeedBannerListener listener);
}
