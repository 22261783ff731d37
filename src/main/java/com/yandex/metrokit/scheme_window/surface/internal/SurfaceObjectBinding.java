/*
 * Base Java binding for native surface objects. It stores the handle given at construction and
 * declares bbox, metadata, user payload, z and validity as native methods. The placemark, scheme,
 * tracking and collection bindings extend it and pass their handle up through its constructor.
 */
package com.yandex.metrokit.scheme_window.surface.internal;

import com.yandex.metrokit.geometry.Box;
import com.yandex.metrokit.scheme_window.surface.SurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectSchemeMetadata;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectUserPayload;
import com.yandex.runtime.NativeObject;

public class SurfaceObjectBinding implements SurfaceObject {
    private final NativeObject nativeObject;

    public SurfaceObjectBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native Box getBbox();
    @Override
    public native SurfaceObjectSchemeMetadata getMetadata();
    @Override
    public native SurfaceObjectUserPayload getUserPayload();
    @Override
    public native float getZ();
    @Override
    public native boolean isValid();
}
