/*
 * Pairs a native object with the railway options it was built from. A Java copy of the options is
 * set by the public constructor or a reading archive, and otherwise fetched once from native code
 * on first access.
 */
package com.yandex.mapkit.transport.masstransit;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class DropOffOptions implements Serializable {
    // native object inited from railwayOptions
    private NativeObject nativeObject;

    private RailwayOptions railwayOptions;
    /**
     * Set once railwayOptions holds the value, so the native fetch runs at most once.
     */
    private boolean railwayOptions__is_initialized = false;

    private native NativeObject init(RailwayOptions railwayOptions);

    private native RailwayOptions getRailwayOptions__Native();

    /**
     * Synchronized so concurrent first calls see the flag and the field updated together.
     */
    public synchronized RailwayOptions getRailwayOptions() {
        if (!railwayOptions__is_initialized) {
            railwayOptions = getRailwayOptions__Native();
            railwayOptions__is_initialized = true;
        }
        return railwayOptions;
    }

    public DropOffOptions(RailwayOptions railwayOptions) {
        if (railwayOptions == null) {
            throw new IllegalArgumentException("Required field \"railwayOptions\" cannot be null");
        }
        this.nativeObject = init(railwayOptions);
        this.railwayOptions = railwayOptions;
        this.railwayOptions__is_initialized = true;
    }
    private DropOffOptions(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    public DropOffOptions() {
    }

    public static String getNativeName() {
        return "yandex::maps::mapkit::transport::masstransit::DropOffOptions";
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // Reading replaces the options and rebuilds the native object from them, so both stay
            // in step.
            RailwayOptions r_railwayOptions = railwayOptions = archive.add(
                railwayOptions, false, RailwayOptions.class);
            railwayOptions__is_initialized = true;
            nativeObject = init(r_railwayOptions);
        } else {
            // Going through the getter makes an object that wraps only a native handle write its
            // real options, not an unloaded null.
            archive.add(getRailwayOptions(), false, RailwayOptions.class);
        }
    }
}
