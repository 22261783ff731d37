/*
 * Pairs a StationDisplayItem with an int distance, backed by a native object. Both fields are
 * fetched lazily through native getters and cached behind __is_initialized flags. The full
 * constructor and the reader branch of serialize create the native object with init.
 */
package com.yandex.metrokit.scheme.data;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class NearestStation implements Serializable {
    /**
     * Native counterpart, from the private constructor or from init.
     */
    private NativeObject nativeObject;

    /** Station
     */
    private boolean stationDisplayItem__is_initialized;
    private StationDisplayItem stationDisplayItem;

    /** Distance
     */
    private boolean distance__is_initialized;
    private int distance;

    /**
     * Both flags start false, so the two getters read from the wrapped object on their first call.
     */
    private NearestStation(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
        this.stationDisplayItem__is_initialized = false;
        this.distance__is_initialized = false;
    }

    public NearestStation() {
        this.stationDisplayItem__is_initialized = false;
        this.distance__is_initialized = false;
    }

    public NearestStation(
        StationDisplayItem stationDisplayItem,
        int distance) {
        // Only the station is checked. distance is a primitive with no range check, so a negative
        // value reaches init as given.
        if (stationDisplayItem == null) {
            throw new IllegalArgumentException("Required field \"stationDisplayItem\" cannot be null");
        }

        this.nativeObject = this.init(
            stationDisplayItem,
            distance);
        this.stationDisplayItem = stationDisplayItem;
        this.stationDisplayItem__is_initialized = true;
        this.distance = distance;
        this.distance__is_initialized = true;
    }

    /**
     * Native name of the object.
     */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::NearestStation";
    }

    private native NativeObject init(
        StationDisplayItem stationDisplayItem,
        int distance);

    /**
     * Distance
     */
    public synchronized int getDistance() {
        // The flag, not the value, marks a fetch: a cached distance of 0 is returned without
        // calling the native getter again.
        if (!this.distance__is_initialized) {
            this.distance = this.getDistance__Native();
            this.distance__is_initialized = true;
        }
        return this.distance;
    }
    private native int getDistance__Native();

    /**
     * Station
     */
    public synchronized StationDisplayItem getStationDisplayItem() {
        if (!this.stationDisplayItem__is_initialized) {
            this.stationDisplayItem = this.getStationDisplayItem__Native();
            this.stationDisplayItem__is_initialized = true;
        }
        return this.stationDisplayItem;
    }
    private native StationDisplayItem getStationDisplayItem__Native();


    // Serializable
    @Override
    public void serialize(Archive archive){
        // Station is read before distance, in the writer's order, and passed false as a required
        // field; init then builds the native object from both.
        if (archive.isReader()) {
            this.stationDisplayItem = archive.add(this.stationDisplayItem, false, StationDisplayItem.class);
            this.stationDisplayItem__is_initialized = true;
            this.distance = archive.add(this.distance);
            this.distance__is_initialized = true;
            this.nativeObject = this.init(
                    this.stationDisplayItem,
                    this.distance);
        }
        else {
            archive.add(this.getStationDisplayItem(), false, StationDisplayItem.class);
            archive.add(this.getDistance());
        }
    }


}
