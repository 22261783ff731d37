// Stand-in for the maker's runtime: the Java side of an error object made by native code.
package com.yandex.runtime.internal;

import com.yandex.runtime.Error;
import com.yandex.runtime.NativeObject;

public class ErrorBinding implements Error {
    private final NativeObject nativeObject;

    public ErrorBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public boolean isValid() {
        return nativeObject != null;
    }
}
