/*
 * Identifier of a server ride. Equality, the string form and the raw server ride id are all read
 * natively from the held handle.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.ServerRideIdentifier;
import com.yandex.runtime.NativeObject;

public class ServerRideIdentifierBinding implements ServerRideIdentifier
{
    private final NativeObject nativeObject;

    public ServerRideIdentifierBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean equals(ServerRideIdentifier other);

    @Override
    public native String toString();

    @Override
    public native String getServerRideId();
}
