/*
 * Wraps a native handle as a SchemeObjectCollection whose bounding box, object list and validity
 * all come from native methods. Unlike the object bindings, it keeps its own handle rather than
 * extending SurfaceObjectBinding.
 */
package com.yandex.metrokit.scheme_window.surface.internal;

import com.yandex.metrokit.geometry.Box;
import com.yandex.metrokit.scheme_window.surface.SchemeObjectCollection;
import com.yandex.metrokit.scheme_window.surface.SchemeSurfaceObject;
import com.yandex.runtime.NativeObject;

import java.util.List;

public class SchemeObjectCollectionBinding implements SchemeObjectCollection {

    private final NativeObject nativeObject;

    public SchemeObjectCollectionBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native Box getBbox();
    @Override
    public native List<SchemeSurfaceObject> getObjects();
    @Override
    public native boolean isValid();
}
