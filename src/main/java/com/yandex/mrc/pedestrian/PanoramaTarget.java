/*
 * Describes a panorama capture target as a required geometry and an optional kind from the nested
 * enum, mirrored by a native object. Getters cache each value after one native fetch. Construction
 * and archive reading set both values at once and create the native object from them.
 */
package com.yandex.mrc.pedestrian;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 * Panorama target for panorama capture.
 */
public class PanoramaTarget implements Serializable {
    /**
     * Kind of capture target; a target may also carry a null type, since neither the constructor
     * nor the archive requires one.
     */
    public enum Type {
        UNKNOWN,
        ROAD,
        ENTRANCE
    }

    public synchronized com.yandex.mapkit.geometry.Geometry getGeometry() {
        if (!geometry__is_initialized) {
            geometry = getGeometry__Native();
            geometry__is_initialized = true;
        }
        return geometry;
    }

    private native com.yandex.mapkit.geometry.Geometry getGeometry__Native();

    private boolean geometry__is_initialized = false;

    private com.yandex.mapkit.geometry.Geometry geometry;

    public synchronized Type getType() {
        if (!type__is_initialized) {
            type = getType__Native();
            type__is_initialized = true;
        }
        return type;
    }

    private native Type getType__Native();

    private boolean type__is_initialized = false;

    private Type type;

    /**
     * Geometry is stored as required and type as optional, in that order for both reading and
     * writing; the type is encoded through its enum class.
     */
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            geometry = archive.add((com.yandex.mapkit.geometry.Geometry)geometry, false, com.yandex.mapkit.geometry.Geometry.class);
            geometry__is_initialized = true;
            type = archive.add((Type)type, true, Type.class);
            type__is_initialized = true;
            // Replaces the native handle with one built from the values just read.
            nativeObject = init(
                geometry,
                type);
        }
        else {
            archive.add((com.yandex.mapkit.geometry.Geometry)getGeometry(), false, com.yandex.mapkit.geometry.Geometry.class);
            archive.add((Type)getType(), true, Type.class);
        }
    }

    public PanoramaTarget (
        com.yandex.mapkit.geometry.Geometry geometry,
        Type type)
    {
        // Only geometry is checked; a null type is passed to native init and cached as it is.
        if (geometry == null) {
            throw new IllegalArgumentException("Required field \"geometry\" cannot be null");
        }
        nativeObject = init(
            geometry,
            type);
        this.geometry = geometry;
        this.geometry__is_initialized = true;
        this.type = type;
        this.type__is_initialized = true;
    }

    private native NativeObject init(
        com.yandex.mapkit.geometry.Geometry geometry,
        Type type);

    public PanoramaTarget () {}

    private NativeObject nativeObject;

    private PanoramaTarget(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    public static String getNativeName() {
        return "yandex::maps::mrc::pedestrian::PanoramaTarget";
    }
}
