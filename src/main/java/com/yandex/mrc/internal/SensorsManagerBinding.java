/*
 * Holds a native handle for a sensors manager and declares no methods of its own.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.SensorsManager;
import com.yandex.runtime.NativeObject;

public class SensorsManagerBinding implements SensorsManager {
    private final NativeObject nativeObject;

    public SensorsManagerBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
