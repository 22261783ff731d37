/*
 * Native-backed server placemark id whose text form and equality are both computed in native code.
 */
package com.yandex.mrc.walk.internal;

import com.yandex.mrc.walk.ServerPlacemarkIdentifier;
import com.yandex.runtime.NativeObject;

public class ServerPlacemarkIdentifierBinding implements ServerPlacemarkIdentifier {

    private final NativeObject nativeObject;

    public ServerPlacemarkIdentifierBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    native public String toString();

    /**
     * An overload taking the identifier type; equals(Object) is not overridden here.
     */
    @Override
    native public boolean equals(ServerPlacemarkIdentifier other);
}
