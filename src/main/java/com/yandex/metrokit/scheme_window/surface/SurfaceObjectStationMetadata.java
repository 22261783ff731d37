/*
 * Station metadata for a surface object: a station id, its service ids and its station flags, each
 * cached in Java beside a native object. The public constructor checks all three for null, builds
 * the native object with init and fills every cache. The private constructor only wraps a native
 * object, and each synchronized getter then fetches its field from native code once. serialize
 * reads the fields in order and rebuilds the native object, or writes them through the getters.
 */
package com.yandex.metrokit.scheme_window.surface;

import androidx.annotation.NonNull;

import app.dispatch.HashHelper;

import com.yandex.metrokit.scheme.alert.StationFlag;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.EnumHandler;
import com.yandex.runtime.bindings.Serializable;
import com.yandex.runtime.bindings.StringHandler;

import java.util.List;

public class SurfaceObjectStationMetadata implements Serializable {

    public SurfaceObjectStationMetadata() {
    }

    public SurfaceObjectStationMetadata(@NonNull String stationId, @NonNull List<String> serviceIds, @NonNull List<StationFlag> stationFlags) {
        if (stationId == null) {
            throw new IllegalArgumentException("Required field \"stationId\" cannot be null");
        }
        if (serviceIds == null) {
            throw new IllegalArgumentException("Required field \"serviceIds\" cannot be null");
        }
        if (stationFlags == null) {
            throw new IllegalArgumentException("Required field \"stationFlags\" cannot be null");
        }
        // init receives the arguments directly, before any field is stored; the caches then hold
        // the same references that were passed in.
        this.nativeObject = init(stationId, serviceIds, stationFlags);
        this.stationId = stationId;
        stationId__is_initialized = true;
        this.serviceIds = serviceIds;
        serviceIds__is_initialized = true;
        this.stationFlags = stationFlags;
        stationFlags__is_initialized = true;
    }

    /**
     * Leaves every flag false, so the first call to each getter goes to native code.
     */
    private SurfaceObjectStationMetadata(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native String getStationId__Native();

    private native List<String> getServiceIds__Native();

    private native List<StationFlag> getStationFlags__Native();

    private native NativeObject init(@NonNull String stationId, @NonNull List<String> serviceIds, @NonNull List<StationFlag> stationFlags);

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme_window::surface::SurfaceObjectStationMetadata";
    }

    @NonNull
    public synchronized String getStationId() {
        // Synchronized so the flag check and the native fetch happen together; each field is
        // fetched at most once per instance.
        if (!stationId__is_initialized) {
            this.stationId = getStationId__Native();
            this.stationId__is_initialized = true;
        }
        return stationId;
    }

    @NonNull
    public synchronized List<String> getServiceIds() {
        if (!serviceIds__is_initialized) {
            this.serviceIds = getServiceIds__Native();
            this.serviceIds__is_initialized = true;
        }
        // Returns the cached list reference itself, so a caller that changes the list also changes
        // what later calls and serialization see.
        return serviceIds;
    }

    @NonNull
    public synchronized List<StationFlag> getStationFlags() {
        if (!stationFlags__is_initialized) {
            this.stationFlags = getStationFlags__Native();
            this.stationFlags__is_initialized = true;
        }
        return stationFlags;
    }

    @Override
    public void serialize(Archive archive) {
        // Fields are read in the order stationId, serviceIds, stationFlags, matching the write
        // branch; init runs only after all three have been read.
        if (archive.isReader()) {
            stationId = archive.add(stationId, false);
            stationId__is_initialized = true;
            // Service ids are read through HashHelper.serializeStringList but written with
            // archive.add and a StringHandler, so both paths must agree on how a string list is
            // encoded.
            serviceIds = HashHelper.serializeStringList(archive, serviceIds, false);
            serviceIds__is_initialized = true;
            // Flags use an EnumHandler for StationFlag in both directions.
            stationFlags = archive.add(stationFlags, false, new EnumHandler(StationFlag.class));
            stationFlags__is_initialized = true;
            nativeObject = init(stationId, serviceIds, stationFlags);
        } else {
            // Writing goes through the getters, so an instance that wraps a native object fetches
            // each field before writing it.
            archive.add(getStationId(), false);
            archive.add(getServiceIds(), false, new StringHandler());
            archive.add(getStationFlags(), false, new EnumHandler(StationFlag.class));
        }
    }

    /**
     * Each flag marks whether its field holds a value from the constructor, native code or an
     * archive; while the flag is false, the field is not returned.
     */
    private boolean stationId__is_initialized = false;
    private String stationId;

    private boolean serviceIds__is_initialized = false;
    private List<String> serviceIds;

    private boolean stationFlags__is_initialized = false;
    private List<StationFlag> stationFlags;

    private NativeObject nativeObject;
}
