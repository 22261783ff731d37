/*
 * Wraps one NativeObject as a SelectRouteAdSession. The native cancel is its only behaviour.
 */
package com.yandex.advertkit.advert.internal;

import com.yandex.advertkit.advert.SelectRouteAdSession;
import com.yandex.runtime.NativeObject;

public class SelectRouteAdSessionBinding implements SelectRouteAdSession
{
    private final NativeObject nativeObject;

    public SelectRouteAdSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public native void cancel();
}
