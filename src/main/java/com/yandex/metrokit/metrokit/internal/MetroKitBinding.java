/*
 * Java face of the native MetroKit object. All four MetroKit methods are native, so the version,
 * the startup controller, scheme manager creation and the validity check all come from the wrapped
 * NativeObject through JNI.
 */
package com.yandex.metrokit.metrokit.internal;

import com.yandex.metrokit.metrokit.MetroKit;
import com.yandex.metrokit.metrokit.startup.Controller;
import com.yandex.metrokit.scheme_manager.SchemeManager;
import com.yandex.runtime.NativeObject;

public class MetroKitBinding implements MetroKit {
    private final NativeObject nativeObject;

    public MetroKitBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native String getVersion();

    @Override
    public native Controller getStartupController();

    @Override
    public native SchemeManager createSchemeManager();

    @Override
    public native boolean isValid();
}
