/*
 * A camera value, made of a scale and a world position, that sits beside a native object and
 * caches each field in Java. When built from Java, init creates the native object and both caches
 * are filled at once. When built around an existing native object, each getter fetches its field
 * from native code on its first call and keeps it. serialize either reads both fields from an
 * archive and rebuilds the native object, or writes the getter results.
 */
package com.yandex.metrokit.scheme_window.camera;

import androidx.annotation.NonNull;

import com.yandex.metrokit.geometry.Point;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Camera implements Serializable {

    public Camera() {
    }

    public Camera(float scale, @NonNull Point position) {
        // Only position needs a runtime check; scale is a primitive float and cannot be null.
        if (position == null) {
            throw new IllegalArgumentException("Required field \"position\" cannot be null");
        }
        this.nativeObject = init(scale, position);
        this.scale = scale;
        scale__is_initialized = true;
        this.position = position;
        position__is_initialized = true;
    }

    /**
     * Wraps a native object without filling the caches, so each getter goes to native code on its
     * first call.
     */
    private Camera(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native float getScale__Native();

    private native Point getPosition__Native();

    private native NativeObject init(float scale, @NonNull Point position);

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme_window::camera::Camera";
    }

    /**
     * Synchronized so the check and the fill happen together; once the flag is set, later calls
     * return the cached float without a native call.
     */
    public synchronized float getScale() {
        if (!scale__is_initialized) {
            this.scale = getScale__Native();
            this.scale__is_initialized = true;
        }
        return scale;
    }

    @NonNull
    public synchronized Point getPosition() {
        if (!position__is_initialized) {
            this.position = getPosition__Native();
            this.position__is_initialized = true;
        }
        return position;
    }

    @Override
    public void serialize(Archive archive) {
        // On read, scale then position come from the archive in the same order the write branch
        // emits them, and only then is a new native object built from them.
        if (archive.isReader()) {
            scale = archive.add(scale);
            scale__is_initialized = true;
            position = archive.add(position, false, Point.class);
            position__is_initialized = true;
            nativeObject = init(scale, position);
        } else {
            // Writing goes through the getters, so a camera that wraps a native object fetches
            // each field before writing it.
            archive.add(getScale());
            archive.add(getPosition(), false, Point.class);
        }
    }

    /**
     * Each flag records whether its field holds a real value; a default of 0 or null alone cannot
     * tell an unfetched field from a fetched one.
     */
    private boolean scale__is_initialized = false;
    private float scale;

    private boolean position__is_initialized = false;
    private Point position;

    private NativeObject nativeObject;
}
