/*
 * Wraps the native session behind ServerPlacemarksLoadingSession, the type
 * WalkManager.loadServerPlacemarks returns; cancel is native.
 */
package com.yandex.mrc.walk.internal;

import com.yandex.mrc.walk.ServerPlacemarksLoadingSession;
import com.yandex.runtime.NativeObject;

public class ServerPlacemarksLoadingSessionBinding implements ServerPlacemarksLoadingSession {

    private final NativeObject nativeObject;

    public ServerPlacemarksLoadingSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    native public void cancel();
}
