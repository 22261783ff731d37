/*
 * Implements PoiAdsSession over a native handle; cancel has no Java body and runs entirely in
 * native code.
 */
package com.yandex.advertkit.advert.poi.internal;

import com.yandex.advertkit.advert.poi.PoiAdsSession;
import com.yandex.runtime.NativeObject;

public class PoiAdsSessionBinding implements PoiAdsSession {

    private final NativeObject nativeObject;

    public PoiAdsSessionBinding(
            NativeObject nativeObject)
        {
            this.nativeObject = nativeObject;
        }

    @Override
    public native void cancel();
}
