package com.yandex.mrc.internal;

import com.yandex.mrc.ImageSession;
import com.yandex.runtime.NativeObject;

/**
 * Handle to an image load started by ImageDownloaderBinding; its only operation is a native
 * cancel.
 */
public class ImageSessionBinding implements ImageSession
{
    private final NativeObject nativeObject;

    public ImageSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();
}
