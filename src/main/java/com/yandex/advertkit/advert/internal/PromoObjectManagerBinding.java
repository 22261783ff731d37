/*
 * Implements PromoObjectManager by sending each request through native code on the held
 * NativeObject.
 */
package com.yandex.advertkit.advert.internal;

import com.yandex.advertkit.advert.PromoObjectManager;
import com.yandex.advertkit.advert.PromoObjectSession;
import com.yandex.runtime.NativeObject;

public class PromoObjectManagerBinding implements PromoObjectManager
{
    private final NativeObject nativeObject;

    public PromoObjectManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * The position and listener are passed straight to native code, which returns a
     * PromoObjectSession.
     */
    public native PromoObjectSession requestPromoObject(com.yandex.mapkit.geometry.Point position, PromoObjectSession.PromoObjectListener listener);
}
