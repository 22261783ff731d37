/*
 * Holds the station where a route is entered and a long time offset, behind a native handle.
 * Fields come either from the public constructor, which caches them at once, or lazily from native
 * code when the object wraps an existing handle; serialize reads or writes the station then the
 * offset and rebuilds the handle after reading.
 */
package com.yandex.metrokit.scheme.data.routing;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class RouteEnterSection implements  Serializable {
    private com.yandex.metrokit.scheme.data.ServiceStation enterStation;

    private boolean enterStation__is_initialized = false;

    private long timeOffset;

    /**
     * Needed because 0 is a valid offset, so the value alone cannot show whether it was loaded.
     */
    private boolean timeOffset__is_initialized = false;

    private com.yandex.runtime.NativeObject nativeObject;

    private native com.yandex.runtime.NativeObject init(com.yandex.metrokit.scheme.data.ServiceStation enterStation, long timeOffset);

    private RouteEnterSection(com.yandex.runtime.NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public RouteEnterSection() {
    }

    public RouteEnterSection(com.yandex.metrokit.scheme.data.ServiceStation enterStation, long timeOffset) {
        // Only enterStation is checked; the offset is a primitive and takes any long.
        if (enterStation == null) {
            throw new IllegalArgumentException("Required field \"enterStation\" cannot be null");
        }
        nativeObject = init(enterStation, timeOffset);
        this.enterStation = enterStation;
        enterStation__is_initialized = true;
        this.timeOffset = timeOffset;
        timeOffset__is_initialized = true;
    }

    public synchronized com.yandex.metrokit.scheme.data.ServiceStation getEnterStation() {
        if (!enterStation__is_initialized) {
            enterStation = getEnterStation__Native();
            enterStation__is_initialized = true;
        }

        return enterStation;
    }

    private native com.yandex.metrokit.scheme.data.ServiceStation getEnterStation__Native();

    /**
     * On a native-backed section the first call asks getTimeOffset__Native and later calls return
     * the cached value without crossing into native code.
     */
    public synchronized long getTimeOffset() {
        if (!timeOffset__is_initialized) {
            timeOffset = getTimeOffset__Native();
            timeOffset__is_initialized = true;
        }

        return timeOffset;
    }

    private native long getTimeOffset__Native();

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::routing::RouteEnterSection";
    }

    @Override
    public void serialize(Archive archive) {
        // Each flag is set as its value is read so later getter calls keep that value, and init
        // follows once both are known.
        if (archive.isReader()) {

            this.enterStation = archive.add(this.enterStation, false, com.yandex.metrokit.scheme.data.ServiceStation.class);
            this.enterStation__is_initialized = true;

            this.timeOffset = archive.add(this.timeOffset);
            this.timeOffset__is_initialized = true;
            // construct native object from fields
            nativeObject = init(this.enterStation, this.timeOffset);
        } else {

            archive.add(this.getEnterStation(), false, com.yandex.metrokit.scheme.data.ServiceStation.class);

            archive.add(this.getTimeOffset());

        }
    }
}
