/*
 * Wraps the native session behind CreatePlacemarkSession, the type WalkManager.createPlacemark
 * returns; its one operation, cancel, is implemented in native code.
 */
package com.yandex.mrc.walk.internal;

import com.yandex.mrc.walk.CreatePlacemarkSession;
import com.yandex.runtime.NativeObject;

public class CreatePlacemarkSessionBinding implements CreatePlacemarkSession {

    private final NativeObject nativeObject;

    public CreatePlacemarkSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    native public void cancel();
}
