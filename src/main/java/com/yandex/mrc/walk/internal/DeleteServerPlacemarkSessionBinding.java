/*
 * Wraps the native session behind DeleteServerPlacemarkSession, the type
 * WalkManager.deleteServerPlacemark returns; cancel is implemented in native code.
 */
package com.yandex.mrc.walk.internal;

import com.yandex.mrc.walk.DeleteServerPlacemarkSession;
import com.yandex.runtime.NativeObject;

public class DeleteServerPlacemarkSessionBinding implements DeleteServerPlacemarkSession {

    private final NativeObject nativeObject;

    public DeleteServerPlacemarkSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    native public void cancel();
}
