/*
 * Native-backed scheme object on a surface. It adds pin direction, scheme metadata and selection
 * to the members it inherits from SurfaceObjectBinding.
 */
package com.yandex.metrokit.scheme_window.surface.internal;

import com.yandex.metrokit.Animation;
import com.yandex.metrokit.scheme_window.surface.SchemeSurfaceObject;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectPinDirection;
import com.yandex.metrokit.scheme_window.surface.SurfaceObjectSchemeMetadata;
import com.yandex.runtime.NativeObject;

public class SchemeSurfaceObjectBinding extends SurfaceObjectBinding implements SchemeSurfaceObject {
    public SchemeSurfaceObjectBinding(NativeObject nativeObject) {
        super(nativeObject);
    }

    @Override
    public native SurfaceObjectPinDirection getPinDirection();
    @Override
    public native SurfaceObjectSchemeMetadata getSchemeMetadata();
    @Override
    public native boolean isIsSelected();
    /**
     * Selection change takes an Animation alongside the new state, and the native implementation
     * decides how the change is applied.
     */
    @Override
    public native void setSelected(boolean isSelected, Animation animation);
}
