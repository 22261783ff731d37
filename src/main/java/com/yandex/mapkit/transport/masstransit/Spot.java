/*
 * Wraps a native pedestrian spot, a type plus an integer position, and reads each field from the
 * native object on first access, caching it under the instance lock. The value constructor builds
 * the native object and fills the cache at once. serialize moves the native object through an
 * Archive as a byte buffer.
 */
package com.yandex.mapkit.transport.masstransit;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

/** Information about pedestrian spot. */
public class Spot implements Serializable {
    public boolean type__is_initialized = false;
    public PedestrianSpotType type;
    public boolean position__is_initialized = false;
    /**
     * Because this is a primitive int, a position not yet read is 0. Only position__is_initialized
     * tells a real 0 apart from one that has not been fetched.
     */
    public int position;
    public NativeObject nativeObject;

    public Spot(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::transport::masstransit::Spot";
    }

    /** Spot type. */
    public synchronized PedestrianSpotType getType() {
        if (!type__is_initialized) {
            type = getType__Native();
            type__is_initialized = true;
        }
        return type;
    }

    /** Spot position in wire geometry. */
    public synchronized int getPosition() {
        if (!position__is_initialized) {
            position = getPosition__Native();
            position__is_initialized = true;
        }
        return position;
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            nativeObject = loadNative(archive.add(null));
        } else {
            ByteBuffer.allocateDirect(10);
            archive.add(saveNative());
        }
    }

    private native int getPosition__Native();
    private native PedestrianSpotType getType__Native();
    public static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();

    public Spot() {}

    /**
     * Unlike the bicycle Spot, type is not checked for null here. The int position needs no check.
     */
    public Spot(PedestrianSpotType type, int position) {
        nativeObject = init(type, position);
        this.type = type;
        type__is_initialized = true;
        this.position = position;
        position__is_initialized = true;
    }

    private native NativeObject init(PedestrianSpotType type, int position);
}
