/*
 * Error for assignment creation; ErrorBinding keeps the native handle, while the code and
 * description getters are native calls through JNI.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.CreateAssignmentError;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.internal.ErrorBinding;

public class CreateAssignmentErrorBinding extends ErrorBinding implements CreateAssignmentError {
    public CreateAssignmentErrorBinding(final NativeObject nativeObject) {
        super(nativeObject);
    }

    @Override
    public native CreateAssignmentError.Code getCode();

    @Override
    public native String getDescription();

}
