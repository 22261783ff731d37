/*
 * Native handle for a placemark edit session whose single operation, cancel, runs through JNI.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.PlacemarkEditSession;
import com.yandex.runtime.NativeObject;

public class PlacemarkEditSessionBinding implements PlacemarkEditSession {
    private final NativeObject nativeObject;

    public PlacemarkEditSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native void cancel();

}
