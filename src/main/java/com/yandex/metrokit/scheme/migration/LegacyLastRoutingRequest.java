/*
 * Pairs two required LegacyStationId values, from and to, with a native object and archives them
 * through the bindings Archive. The values are given to the constructor or read by serialize. When
 * the instance wraps an existing NativeObject, the synchronized getters instead fetch each value
 * once from native.
 */
package com.yandex.metrokit.scheme.migration;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class LegacyLastRoutingRequest implements Serializable {
    private NativeObject nativeObject;
    private boolean from__is_initialized = false;
    private LegacyStationId from;
    private boolean to__is_initialized = false;
    private LegacyStationId to;

    private native NativeObject init(LegacyStationId from, LegacyStationId to);

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::migration::LegacyLastRoutingRequest";
    }

    public LegacyLastRoutingRequest(LegacyStationId from, LegacyStationId to) {
        if (from == null) {
            throw new IllegalArgumentException("Required field \"from\" cannot be null");
        }

        if (to == null) {
            throw new IllegalArgumentException("Required field \"to\" cannot be null");
        }

        this.nativeObject = this.init(from, to);
        this.from = from;
        this.from__is_initialized = true;
        this.to = to;
        this.to__is_initialized = true;
    }

    public LegacyLastRoutingRequest() {
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // Each station is read as a nested LegacyStationId, from and then to, matching the
            // order of the writer branch; init is called only once both are set.
            this.from = archive.add(this.from, false, LegacyStationId.class);
            this.from__is_initialized = true;

            this.to = archive.add(this.to, false, LegacyStationId.class);
            this.to__is_initialized = true;
            this.nativeObject = init(this.from, this.to);
        } else {
            // Writing goes through the getters, so an instance that wraps a NativeObject fetches
            // both stations before archiving them.
            archive.add(this.getFrom(), false, LegacyStationId.class);
            archive.add(this.getTo(), false, LegacyStationId.class);
        }
    }

    private LegacyLastRoutingRequest(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native LegacyStationId getFrom__Native();

    /**
     * On a wrapped instance the first call asks native and caches the result; later calls return
     * the cached value under the same lock.
     */
    public synchronized LegacyStationId getFrom() {
        if (!from__is_initialized) {
            this.from = getFrom__Native();
            this.from__is_initialized = true;
        }
        return this.from;
    }

    private native LegacyStationId getTo__Native();

    public synchronized LegacyStationId getTo() {
        if (!to__is_initialized) {
            this.to = getTo__Native();
            this.to__is_initialized = true;
        }
        return this.to;
    }
}
