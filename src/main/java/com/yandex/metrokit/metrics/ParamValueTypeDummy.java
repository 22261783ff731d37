/*
 * Mirrors a native metrics object holding one int, which is cached in Java and fetched from native
 * code only while the cache flag is unset. The int constructor and the reading side of serialize
 * both create the native object through init. getDummy is synchronized so the lazy fetch and the
 * flag update happen together.
 */
package com.yandex.metrokit.metrics;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ParamValueTypeDummy implements Serializable {
    public ParamValueTypeDummy() {
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::metrics::ParamValueTypeDummy";
    }

    /**
     * Leaves the cache unset, so the first getDummy call reads the value from the wrapped native
     * object.
     */
    private ParamValueTypeDummy(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }


    public ParamValueTypeDummy(int dummy) {
        this.nativeObject = this.init(dummy);
        this.dummy = dummy;
        this.dummyInitialized = true;
    }

    // Lazily fetches the value from the native object on first access
    public synchronized int getDummy() {
        if (!dummyInitialized) {
                    dummy = getDummy__Native();
                    dummyInitialized = true;
        }

        return dummy;
    }
    private int dummy;
    private boolean dummyInitialized = false;
    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            dummy = archive.add(dummy);
            dummyInitialized = true;
            nativeObject = init(dummy);
        } else {
            archive.add(getDummy());
        }
    }


    private native NativeObject init(int dummy);
    private native int getDummy__Native();

    private NativeObject nativeObject;
}
