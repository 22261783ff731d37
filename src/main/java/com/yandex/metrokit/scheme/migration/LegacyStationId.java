/*
 * Wraps a single required string value in a native object and archives it. The value is set by the
 * constructor or by serialize. For an instance built on an existing NativeObject, it is fetched
 * from native on the first getValue call and then cached.
 */
package com.yandex.metrokit.scheme.migration;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class LegacyStationId implements Serializable {
    private NativeObject nativeObject;
    private boolean value__is_initialized = false;
    private String value;

    private native NativeObject init(String value);

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::migration::LegacyStationId";
    }

    /**
     * Rejects null before init, so the native side never receives a null value from this
     * constructor.
     */
    public LegacyStationId(String value) {
        if (value == null) {
            throw new IllegalArgumentException("Required field \"value\" cannot be null");
        }

        this.nativeObject = this.init(value);
        this.value = value;
        this.value__is_initialized = true;
    }

    public LegacyStationId() {
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // The reader fills value first and only then calls init, so the native object is built
            // from the value just read.
            this.value = archive.add(this.value, false);
            this.value__is_initialized = true;
            this.nativeObject = init(this.value);
        } else {
            archive.add(this.getValue(), false);
        }
    }

    private LegacyStationId(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native String getValue__Native();

    public synchronized String getValue() {
        if (!value__is_initialized) {
            this.value = getValue__Native();
            this.value__is_initialized = true;
        }
        return this.value;
    }
}
