/*
 * Wraps a single int in a native-backed value with the same lazy getter and serialize pattern as
 * the route section types; the int needs no null check since it is primitive.
 */
package com.yandex.metrokit.scheme.data.routing;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class RouteSectionKindDummy implements Serializable {
    public RouteSectionKindDummy(int dummy) {

        nativeObject = init(dummy);

        mDummy = dummy;
        mDummy__is_initialized = true;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::routing::RouteSectionKindDummy";
    }

    public RouteSectionKindDummy() {
    }

    /**
     * Returns the cached int, fetching it from native code once when the instance wraps a native
     * object.
     */
    public synchronized int getDummy() {
        if (!mDummy__is_initialized) {
            mDummy = getDummy__Native();
            mDummy__is_initialized = true;
        }
        return mDummy;
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            mDummy = archive.add(mDummy);
            mDummy__is_initialized = true;

            // Rebuilds the native object from the freshly read int.
            nativeObject = init(mDummy);
        } else {
            archive.add(this.getDummy());
        }
    }

    private RouteSectionKindDummy(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native int getDummy__Native();
    private boolean mDummy__is_initialized = false;
    private int mDummy;

    private native NativeObject init(int dummy);

    private NativeObject nativeObject;
}
