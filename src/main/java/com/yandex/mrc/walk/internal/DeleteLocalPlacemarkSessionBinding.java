/*
 * Wraps the native session behind DeleteLocalPlacemarkSession, which
 * WalkManager.deleteLocalPlacemark returns; cancel is implemented in native code.
 */
package com.yandex.mrc.walk.internal;

import com.yandex.mrc.walk.DeleteLocalPlacemarkSession;
import com.yandex.runtime.NativeObject;

public class DeleteLocalPlacemarkSessionBinding implements DeleteLocalPlacemarkSession {

    private final NativeObject nativeObject;

    public DeleteLocalPlacemarkSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    native public void cancel();
}
