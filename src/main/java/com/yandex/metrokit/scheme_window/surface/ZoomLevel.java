/*
 * Serializable holder of a single float zoom value.
 */
package com.yandex.metrokit.scheme_window.surface;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ZoomLevel implements Serializable {

    private float value;

    public ZoomLevel(float value){
        this.value = value;
    }

    /**
     * Leaves value at the float default of 0.0f until serialize fills it from an archive.
     */
    public ZoomLevel(){
    }

    public float getValue(){
        return value;
    }

    @Override
    public void serialize(Archive archive) {
        // Stores the archive's returned value in the field, so an archive that supplies a value
        // replaces the current one.
        value = archive.add(value);
    }

}
