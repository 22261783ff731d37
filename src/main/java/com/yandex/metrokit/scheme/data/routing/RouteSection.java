/*
 * Pairs a section kind with a long time value and mirrors the pair in a native object, with the
 * same lazy getters as the other route types: constructor values are cached at once, while
 * natively wrapped instances fetch each value on first get.
 */
package com.yandex.metrokit.scheme.data.routing;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class RouteSection implements Serializable {
    /**
     * Only kind is checked for null; time is a primitive, so any long, zero or negative included,
     * is passed through unchanged.
     */
    public RouteSection(RouteSectionKind kind, long time) {
        if (kind == null) {
            throw new IllegalArgumentException("Required field \"kind\" cannot be null");
        }

        nativeObject = init(kind, time);

        mKind = kind;
        mKind__is_initialized = true;

        mTime = time;
        mTime__is_initialized = true;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::routing::RouteSection";
    }

    public RouteSection() {
    }

    public synchronized RouteSectionKind getKind() {
        if (!mKind__is_initialized) {
            mKind = getKind__Native();
            mKind__is_initialized = true;
        }
        return mKind;
    }

    public synchronized long getTime() {
        if (!mTime__is_initialized) {
            mTime = getTime__Native();
            mTime__is_initialized = true;
        }
        return mTime;
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            mKind = archive.add(mKind, false, RouteSectionKind.class);
            mKind__is_initialized = true;
            // Kind is read before time, matching the writer's order; after both are read, init
            // rebuilds the native object.
            mTime = archive.add(mTime);
            mTime__is_initialized = true;

            nativeObject = init(mKind, mTime);
        } else {
            archive.add(this.getKind(), false, RouteSectionKind.class);
            archive.add(this.getTime());
        }
    }

    /**
     * Wraps an existing native object; kind and time are fetched lazily.
     */
    private RouteSection(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native RouteSectionKind getKind__Native();
    private boolean mKind__is_initialized = false;
    private RouteSectionKind mKind;

    private native long getTime__Native();
    private boolean mTime__is_initialized = false;
    private long mTime;

    private native NativeObject init(RouteSectionKind kind, long time);

    private NativeObject nativeObject;
}
