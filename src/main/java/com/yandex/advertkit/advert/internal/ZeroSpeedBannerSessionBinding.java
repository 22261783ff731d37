/*
 * Wraps one NativeObject as a ZeroSpeedBannerSession. Its native cancel is the only behaviour it
 * has.
 */
package com.yandex.advertkit.advert.internal;

import com.yandex.advertkit.advert.ZeroSpeedBannerSession;
import com.yandex.runtime.NativeObject;

public class ZeroSpeedBannerSessionBinding implements ZeroSpeedBannerSession
{
    private final NativeObject nativeObject;

    public ZeroSpeedBannerSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native void cancel();
}
