/*
 * Holds the list of spots on a wire geometry, backed by a native object and read lazily. getSpots
 * fetches the list from native code once, under the instance lock, and then returns the cached
 * reference. The list constructor builds the native object and fills the cache at once. serialize
 * rebuilds or saves the native object through an Archive.
 */
package com.yandex.mapkit.transport.masstransit;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;
import java.util.List;

/** Container for spots on a wire geometry. */
public class SpotsContainer implements Serializable {
    public boolean spots__is_initialized = false;
    public List<Spot> spots;
    public NativeObject nativeObject;

    public SpotsContainer(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::transport::masstransit::SpotsContainer";
    }

    /** List of spots. */
    public synchronized List<Spot> getSpots() {
        if (!spots__is_initialized) {
            spots = getSpots__Native();
            spots__is_initialized = true;
        }
        return spots;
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

    private native List<Spot> getSpots__Native();
    public static native NativeObject loadNative(ByteBuffer buffer);
    private native ByteBuffer saveNative();

    public SpotsContainer() {}

    /**
     * A null list throws before init, so no native object is made. An empty list is accepted.
     */
    public SpotsContainer(List<Spot> spots) {
        if (spots == null) {
            throw new IllegalArgumentException("Required field \"spots\" cannot be null");
        }
        nativeObject = init(spots);
        this.spots = spots;
        spots__is_initialized = true;
    }

    private native NativeObject init(List<Spot> spots);
}
