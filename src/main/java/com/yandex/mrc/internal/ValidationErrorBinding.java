/*
 * Wraps a native validation error; the base binding keeps the native handle, and the error code
 * comes from a native call.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.ValidationError;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.internal.ErrorBinding;

public class ValidationErrorBinding extends ErrorBinding implements ValidationError {
    public ValidationErrorBinding(@SuppressWarnings("UnusedParameters") NativeObject nativeObject) {
        super(nativeObject);
    }

    public native Code getCode();
}
