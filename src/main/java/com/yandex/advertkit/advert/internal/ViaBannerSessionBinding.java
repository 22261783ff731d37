/*
 * Wraps one NativeObject as a ViaBannerSession. The native cancel is its only behaviour.
 */
package com.yandex.advertkit.advert.internal;

import com.yandex.advertkit.advert.ViaBannerSession;
import com.yandex.runtime.NativeObject;

public class ViaBannerSessionBinding implements ViaBannerSession
{
    private final NativeObject nativeObject;

    public ViaBannerSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native void cancel();
}
