/*
 * Describes a transfer between two service stations: start and end stations, stations passed
 * through, two walk flags, alerts, and start and end time offsets, all mirrored by a native
 * object. Values set through the constructor are cached and passed to native init; an instance
 * wrapping a native object instead loads each value on its first get and keeps it. serialize sends
 * the eight values through an archive in one fixed order, and when reading it rebuilds the native
 * object from them.
 */
package com.yandex.metrokit.scheme.data.routing;

import app.dispatch.HashHelper;

import com.yandex.metrokit.scheme.alert.Alert;
import com.yandex.metrokit.scheme.data.ServiceStation;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class RouteTransferSection implements Serializable {
    /**
     * Null checks cover only the four reference arguments; via and alerts may be empty lists, and
     * the two booleans and two offsets are primitives taken as given.
     */
    public RouteTransferSection(ServiceStation from, ServiceStation to, List<ServiceStation> via, boolean longWalk, boolean overgroundWalk, List<Alert> alerts, long fromTimeOffset, long toTimeOffset) {
        if (from == null) {
            throw new IllegalArgumentException("Required field \"from\" cannot be null");
        }
        if (to == null) {
            throw new IllegalArgumentException("Required field \"to\" cannot be null");
        }
        if (via == null) {
            throw new IllegalArgumentException("Required field \"via\" cannot be null");
        }
        if (alerts == null) {
            throw new IllegalArgumentException("Required field \"alerts\" cannot be null");
        }

        // init runs after all checks, so a rejected argument never reaches native code; the Java
        // fields are set only once init has returned.
        nativeObject = init(from, to, via, longWalk, overgroundWalk, alerts, fromTimeOffset, toTimeOffset);

        mFrom = from;
        mFrom__is_initialized = true;

        mTo = to;
        mTo__is_initialized = true;

        mVia = via;
        mVia__is_initialized = true;

        mLongWalk = longWalk;
        mLongWalk__is_initialized = true;

        mOvergroundWalk = overgroundWalk;
        mOvergroundWalk__is_initialized = true;

        mAlerts = alerts;
        mAlerts__is_initialized = true;

        mFromTimeOffset = fromTimeOffset;
        mFromTimeOffset__is_initialized = true;

        mToTimeOffset = toTimeOffset;
        mToTimeOffset__is_initialized = true;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::routing::RouteTransferSection";
    }

    public RouteTransferSection() {
    }

    public synchronized ServiceStation getFrom() {
        if (!mFrom__is_initialized) {
            mFrom = getFrom__Native();
            mFrom__is_initialized = true;
        }
        return mFrom;
    }

    public synchronized ServiceStation getTo() {
        if (!mTo__is_initialized) {
            mTo = getTo__Native();
            mTo__is_initialized = true;
        }
        return mTo;
    }

    public synchronized List<ServiceStation> getVia() {
        if (!mVia__is_initialized) {
            mVia = getVia__Native();
            mVia__is_initialized = true;
        }
        return mVia;
    }

    /**
     * For a boolean, the separate flag is what tells a cached false from a value not yet fetched
     * from native code.
     */
    public synchronized boolean getLongWalk() {
        if (!mLongWalk__is_initialized) {
            mLongWalk = getLongWalk__Native();
            mLongWalk__is_initialized = true;
        }
        return mLongWalk;
    }

    public synchronized boolean getOvergroundWalk() {
        if (!mOvergroundWalk__is_initialized) {
            mOvergroundWalk = getOvergroundWalk__Native();
            mOvergroundWalk__is_initialized = true;
        }
        return mOvergroundWalk;
    }

    public synchronized List<Alert> getAlerts() {
        if (!mAlerts__is_initialized) {
            mAlerts = getAlerts__Native();
            mAlerts__is_initialized = true;
        }
        return mAlerts;
    }

    /**
     * Same lazy pattern for the offsets: zero can be a real cached value, so only the flag decides
     * whether to call native code.
     */
    public synchronized long getFromTimeOffset() {
        if (!mFromTimeOffset__is_initialized) {
            mFromTimeOffset = getFromTimeOffset__Native();
            mFromTimeOffset__is_initialized = true;
        }
        return mFromTimeOffset;
    }

    public synchronized long getToTimeOffset() {
        if (!mToTimeOffset__is_initialized) {
            mToTimeOffset = getToTimeOffset__Native();
            mToTimeOffset__is_initialized = true;
        }
        return mToTimeOffset;
    }

    @Override
    public void serialize(Archive archive) {
        // Read order is from, to, via, longWalk, overgroundWalk, alerts, fromTimeOffset,
        // toTimeOffset, eight values matching the writer branch one to one; swapping two
        // same-typed reads, such as the two offsets, would silently exchange them.
        if (archive.isReader()) {
            mFrom = archive.add(mFrom, false, ServiceStation.class);
            mFrom__is_initialized = true;
            mTo = archive.add(mTo, false, ServiceStation.class);
            mTo__is_initialized = true;
            mVia = HashHelper.readClassList(ServiceStation.class, archive, mVia, false);
            mVia__is_initialized = true;
            mLongWalk = archive.add(mLongWalk);
            mLongWalk__is_initialized = true;
            mOvergroundWalk = archive.add(mOvergroundWalk);
            mOvergroundWalk__is_initialized = true;
            mAlerts = HashHelper.readClassList(Alert.class, archive, mAlerts, false);
            mAlerts__is_initialized = true;
            mFromTimeOffset = archive.add(mFromTimeOffset);
            mFromTimeOffset__is_initialized = true;
            mToTimeOffset = archive.add(mToTimeOffset);
            mToTimeOffset__is_initialized = true;

            // Built only after every field is read, so native init gets the complete deserialized
            // state.
            nativeObject = init(mFrom, mTo, mVia, mLongWalk, mOvergroundWalk, mAlerts, mFromTimeOffset, mToTimeOffset);
        } else {
            // Writing through the getters loads any value still held only natively before it is
            // emitted.
            archive.add(this.getFrom(), false, ServiceStation.class);
            archive.add(this.getTo(), false, ServiceStation.class);
            // Lists are written with a class handler for their element type.
            archive.add(this.getVia(), false, new ClassHandler<ServiceStation>(ServiceStation.class));
            archive.add(this.getLongWalk());
            archive.add(this.getOvergroundWalk());
            archive.add(this.getAlerts(), false, new ClassHandler<Alert>(Alert.class));
            archive.add(this.getFromTimeOffset());
            archive.add(this.getToTimeOffset());
        }
    }

    /**
     * Wraps an existing native object; all eight flags start false, so each value is loaded on
     * first access.
     */
    private RouteTransferSection(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Each native accessor is paired with a flag and a cache field; the getter calls the accessor
     * only while the flag is false, then sets it.
     */
    private native ServiceStation getFrom__Native();
    private boolean mFrom__is_initialized = false;
    private ServiceStation mFrom;

    private native ServiceStation getTo__Native();
    private boolean mTo__is_initialized = false;
    private ServiceStation mTo;

    private native List<ServiceStation> getVia__Native();
    private boolean mVia__is_initialized = false;
    private List<ServiceStation> mVia;

    private native boolean getLongWalk__Native();
    private boolean mLongWalk__is_initialized = false;
    private boolean mLongWalk;

    private native boolean getOvergroundWalk__Native();
    private boolean mOvergroundWalk__is_initialized = false;
    private boolean mOvergroundWalk;

    private native List<Alert> getAlerts__Native();
    private boolean mAlerts__is_initialized = false;
    private List<Alert> mAlerts;

    private native long getFromTimeOffset__Native();
    private boolean mFromTimeOffset__is_initialized = false;
    private long mFromTimeOffset;

    private native long getToTimeOffset__Native();
    private boolean mToTimeOffset__is_initialized = false;
    private long mToTimeOffset;

    private native NativeObject init(ServiceStation from, ServiceStation to, List<ServiceStation> via, boolean longWalk, boolean overgroundWalk, List<Alert> alerts, long fromTimeOffset, long toTimeOffset);

    /**
     * Native handle, set by init or by the wrapping constructor; serialize in reader mode replaces
     * it.
     */
    private NativeObject nativeObject;
}
