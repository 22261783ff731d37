/*
 * Wraps one NativeObject as a PromoObjectSession. Its only behaviour is the native cancel.
 */
package com.yandex.advertkit.advert.internal;

import com.yandex.advertkit.advert.PromoObjectSession;
import com.yandex.runtime.NativeObject;

public class PromoObjectSessionBinding implements PromoObjectSession
{
    private final NativeObject nativeObject;

    public PromoObjectSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native void cancel();
}
