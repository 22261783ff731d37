/*
 * Read-only view of the scheme's objects as a list, together with their bounding box and a
 * validity check.
 */
package com.yandex.metrokit.scheme_window.surface;

import androidx.annotation.NonNull;

import com.yandex.metrokit.geometry.Box;

import java.util.List;

public interface SchemeObjectCollection {
    boolean isValid();

    @NonNull List<SchemeSurfaceObject> getObjects() ;

    @NonNull Box getBbox() ;
}
