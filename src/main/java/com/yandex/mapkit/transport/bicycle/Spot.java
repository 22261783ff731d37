/*
 * Wraps a native bicycle route spot, a type plus a polyline position, and reads each field from
 * the native object the first time it is asked for. The getters cache what they fetch under the
 * instance lock, so later calls return the same values without another native call. The
 * two-argument constructor builds the native object from the given values and fills the cache at
 * once. serialize rebuilds or saves the native object through an Archive as a byte buffer.
 */
package com.yandex.mapkit.transport.bicycle;

import com.yandex.mapkit.geometry.PolylinePosition;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

/** Information about bicycle spot. */
public class Spot implements Serializable {
    /**
     * Set once type has been cached, even when the native call returned null, so the lookup is
     * never repeated.
     */
    public boolean type__is_initialized = false;
    public SpotType type;
    public boolean position__is_initialized = false;
    public PolylinePosition position;
    public NativeObject nativeObject;

    public Spot(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::transport::bicycle::Spot";
    }

    /** Spot types */
    public enum SpotType {
        /** Unknown type */
        UNKNOWN,
        /** Gates in route geometry */
        GATES;

        SpotType() {}
    }

    /** Spot type */
    public synchronized SpotType getType() {
        if (!type__is_initialized) {
            type = getType__Native();
            type__is_initialized = true;
        }
        return type;
    }

    /** Spot position in the route polyline */
    public synchronized PolylinePosition getPosition() {
        if (!position__is_initialized) {
            position = getPosition__Native();
            position__is_initialized = true;
        }
        return position;
    }

    @Override
    public void serialize(Archive archive) {
        // In reading mode the buffer returned by the archive is turned into a new nativeObject. In
        // writing mode the buffer produced by saveNative is stored.
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add(null));
        } else {
            ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }

    private native PolylinePosition getPosition__Native();
    private native SpotType getType__Native();
    public static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();

    public Spot() {}

    /**
     * Both checks run before init, so a null argument throws without creating a native object.
     */
    public Spot(SpotType type, PolylinePosition position) {
        if (type == null) {
            throw new IllegalArgumentException("Required field \"type\" cannot be null");
        }
        if (position == null) {
            throw new IllegalArgumentException("Required field \"position\" cannot be null");
        }
        nativeObject = init(type, position);
        this.type = type;
        type__is_initialized = true;
        this.position = position;
        position__is_initialized = true;
    }

    private native NativeObject init(SpotType type, PolylinePosition position);
}
