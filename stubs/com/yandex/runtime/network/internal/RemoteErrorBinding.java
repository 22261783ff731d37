// Stand-in for the maker's runtime: the Java side of a server's refusal made by native code.
package com.yandex.runtime.network.internal;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.internal.ErrorBinding;
import com.yandex.runtime.network.RemoteError;

public class RemoteErrorBinding extends ErrorBinding implements RemoteError {
    public RemoteErrorBinding(NativeObject nativeObject) {
        super(nativeObject);
    }
}
