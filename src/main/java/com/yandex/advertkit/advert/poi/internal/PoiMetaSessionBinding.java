/*
 * Implements PoiMetaSession over a native handle; cancel has no Java body and runs entirely in
 * native code.
 */
package com.yandex.advertkit.advert.poi.internal;

import com.yandex.advertkit.advert.poi.PoiMetaSession;
import com.yandex.runtime.NativeObject;

public class PoiMetaSessionBinding implements PoiMetaSession {

    private final NativeObject nativeObject;

    public PoiMetaSessionBinding(
            NativeObject nativeObject)
        {
            this.nativeObject = nativeObject;
        }

    @Override
    public native void cancel();
}
