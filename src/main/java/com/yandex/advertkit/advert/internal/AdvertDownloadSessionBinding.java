/*
 * Wraps one NativeObject as the AdvertDownloadSession type that createDownloadSession(url)
 * returns. Both start and cancel are native.
 */
package com.yandex.advertkit.advert.internal;

import com.yandex.advertkit.advert.AdvertDownloadListener;
import com.yandex.advertkit.advert.AdvertDownloadSession;
import com.yandex.runtime.NativeObject;

public class AdvertDownloadSessionBinding implements AdvertDownloadSession
{
    private final NativeObject nativeObject;

    public AdvertDownloadSessionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * The callback is handed straight to native code. Java keeps no reference to it.
     */
    public native void start(AdvertDownloadListener callback);
    public native void cancel();
}
