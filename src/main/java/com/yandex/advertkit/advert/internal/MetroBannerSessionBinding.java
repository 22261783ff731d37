/*
 * Wraps one NativeObject as a MetroBannerSession. cancel is native, and the class holds no other
 * state.
 */
package com.yandex.advertkit.advert.internal;

import com.yandex.advertkit.advert.MetroBannerSession;
import com.yandex.runtime.NativeObject;

public class MetroBannerSessionBinding implements MetroBannerSession
{
    private final NativeObject nativeObject;

    public MetroBannerSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native void cancel();
}
