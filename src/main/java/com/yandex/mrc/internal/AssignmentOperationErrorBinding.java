/*
 * Error object for assignment operations. It reuses ErrorBinding for the native handle and adds
 * native getters for a typed code and a description text.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.AssignmentOperationError;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.internal.ErrorBinding;

public class AssignmentOperationErrorBinding extends ErrorBinding implements AssignmentOperationError {
    public AssignmentOperationErrorBinding(final NativeObject nativeObject) {
        super(nativeObject);
    }

    @Override
    public native AssignmentOperationError.Code getCode();

    @Override
    public native String getDescription();

}
