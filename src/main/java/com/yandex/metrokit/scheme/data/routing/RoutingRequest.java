/*
 * Holds two required string lists, stationIds and nkStationIds, mirrored in a native object that
 * is created whenever both values are known. Values come in through the checked constructor,
 * through serialize in reader mode, or lazily from the native side when an instance wraps an
 * existing NativeObject. Each getter is synchronized and fetches its field at most once, using a
 * per-field flag to tell an unfetched field from a stored one.
 */
package com.yandex.metrokit.scheme.data.routing;

import app.dispatch.HashHelper;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;
import com.yandex.runtime.bindings.StringHandler;

import java.util.List;

public class RoutingRequest implements Serializable {
    private NativeObject nativeObject;
    /**
     * Stays false until the value is set by the constructor, by serialize or by a native fetch in
     * the getter.
     */
    private boolean stationIds__is_initialized = false;
    private List<String> stationIds;
    private boolean nkStationIds__is_initialized = false;
    private List<String> nkStationIds;

    private native NativeObject init(List<String> stationIds, List<String> nkStationIds);

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::routing::RoutingRequest";
    }

    /**
     * Both lists are checked before init, so this constructor never passes a null to the native
     * side; the Java fields then keep the same list references that were given to init.
     */
    public RoutingRequest(List<String> stationIds, List<String> nkStationIds) {
        if (stationIds == null) {
            throw new IllegalArgumentException("Required field \"stationIds\" cannot be null");
        }

        if (nkStationIds == null) {
            throw new IllegalArgumentException("Required field \"nkStationIds\" cannot be null");
        }

        this.nativeObject = this.init(stationIds, nkStationIds);
        this.stationIds = stationIds;
        this.stationIds__is_initialized = true;
        this.nkStationIds = nkStationIds;
        this.nkStationIds__is_initialized = true;
    }

    public RoutingRequest() {
    }

    @Override
    public void serialize(Archive archive) {
        // The reader must take stationIds before nkStationIds because the writer branch writes
        // them in that order; init runs only after both lists are read.
        if (archive.isReader()) {
            this.stationIds = HashHelper.<String>readStrings(archive, this.stationIds, false);
            this.stationIds__is_initialized = true;

            this.nkStationIds = HashHelper.<String>readStrings(archive, this.nkStationIds, false);
            this.nkStationIds__is_initialized = true;
            this.nativeObject = init(this.stationIds, this.nkStationIds);
        } else {
            archive.add(this.getStationIds(), false, new StringHandler());
            HashHelper.<String>writeStrings(archive, this.getNkStationIds(), false);
        }
    }

    private RoutingRequest(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native List<String> getNkStationIds__Native();

    public synchronized List<String> getNkStationIds() {
        if (!nkStationIds__is_initialized) {
            this.nkStationIds = getNkStationIds__Native();
            this.nkStationIds__is_initialized = true;
        }
        return this.nkStationIds;
    }

    private native List<String> getStationIds__Native();

    public synchronized List<String> getStationIds() {
        if (!stationIds__is_initialized) {
            this.stationIds = getStationIds__Native();
            this.stationIds__is_initialized = true;
        }
        return this.stationIds;
    }
}
