/*
 * Java face of a ride stored on the server, exposing its identifier and brief summary through
 * native methods on the held handle.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.BriefRideInfo;
import com.yandex.mrc.ServerRide;
import com.yandex.mrc.ServerRideIdentifier;
import com.yandex.runtime.NativeObject;

public class ServerRideBinding implements ServerRide
{
    private final NativeObject nativeObject;

    public ServerRideBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native ServerRideIdentifier id();

    @Override
    public native BriefRideInfo getBriefRideInfo();
}
