/*
 * Remote error type built on RemoteErrorBinding, which keeps the native handle; this class adds
 * native getters for its own Code enum and a description.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.UnavailableForLegalReasonsError;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.network.internal.RemoteErrorBinding;

public class UnavailableForLegalReasonsErrorBinding extends RemoteErrorBinding implements UnavailableForLegalReasonsError {
    public UnavailableForLegalReasonsErrorBinding(final NativeObject nativeObject) {
        super(nativeObject);
    }

    @Override
    public native UnavailableForLegalReasonsError.Code getCode();

    @Override
    public native String getDescription();

}
