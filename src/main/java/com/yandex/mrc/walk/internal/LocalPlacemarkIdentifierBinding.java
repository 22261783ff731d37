/*
 * Native-backed local placemark id whose text form and equality are both computed in native code.
 */
package com.yandex.mrc.walk.internal;

import com.yandex.mrc.walk.LocalPlacemarkIdentifier;
import com.yandex.runtime.NativeObject;

public class LocalPlacemarkIdentifierBinding implements LocalPlacemarkIdentifier {

    private final NativeObject nativeObject;

    public LocalPlacemarkIdentifierBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    native public String toString();

    /**
     * An overload taking the identifier type; equals(Object) is not overridden here.
     */
    @Override
    native public boolean equals(LocalPlacemarkIdentifier other);
}
