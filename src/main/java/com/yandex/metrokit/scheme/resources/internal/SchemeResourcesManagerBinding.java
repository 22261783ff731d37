/*
 * Implements SchemeResourcesManager by declaring isValid and getImage as native methods on a class
 * that holds the wrapped native handle.
 */
package com.yandex.metrokit.scheme.resources.internal;

import com.yandex.metrokit.ImageData;
import com.yandex.metrokit.scheme.resources.SchemeImageResource;
import com.yandex.metrokit.scheme.resources.SchemeResourcesManager;
import com.yandex.runtime.NativeObject;

public class SchemeResourcesManagerBinding implements SchemeResourcesManager {
    /**
     * Native handle set once in the constructor.
     */
    private final NativeObject nativeObject;

    public SchemeResourcesManagerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native ImageData getImage(SchemeImageResource resource);
}
