/*
 * Java face of a native ads route-list session. getItems and reportShow have no Java body; they
 * run in native code through JNI for the wrapped NativeObject.
 */
package com.yandex.metrokit.ads.features.internal;

import com.yandex.metrokit.ads.features.AdsRouteItem;
import com.yandex.metrokit.ads.features.AdsRouteListSession;
import com.yandex.metrokit.ads.features.PromoId;
import com.yandex.runtime.NativeObject;

public class AdsRouteListSessionBinding implements AdsRouteListSession {
    private final NativeObject nativeObject;

    /**
     * The handle is final, so one binding stays tied to one NativeObject for its whole lifetime.
     */
    public AdsRouteListSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native java.util.List<AdsRouteItem> getItems();

    @Override
    public native void reportShow(PromoId promoId);
}
