/*
 * Identifier of a local ride; equality against another identifier and the string form are both
 * computed by native code.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.LocalRideIdentifier;
import com.yandex.runtime.NativeObject;

public class LocalRideIdentifierBinding implements LocalRideIdentifier
{
    private final NativeObject nativeObject;

    public LocalRideIdentifierBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean equals(LocalRideIdentifier other);

    @Override
    public native String toString();
}
