/*
 * Downloads images natively. It reports validity, and starts a bitmap load for a URL and requested
 * size that reports to a listener and returns a cancellable ImageSession.
 */
package com.yandex.mrc.internal;

import com.yandex.mapkit.Image;
import com.yandex.mrc.ImageDownloader;
import com.yandex.mrc.ImageSession;
import com.yandex.runtime.NativeObject;

public class ImageDownloaderBinding implements ImageDownloader
{
    private final NativeObject nativeObject;

    public ImageDownloaderBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native ImageSession loadImageBitmap(String url, Image.ImageSize imageSize, ImageSession.ImageListener listener);
}
