/*
 * Describes waiting at one station stop: the stop, an optional interval and a long time offset,
 * mirrored by a native object, with the same lazy getters and archive round trip as the other
 * route sections.
 */
package com.yandex.metrokit.scheme.data.routing;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class RouteWaitSection implements Serializable {
    /**
     * Only waitOnStop is checked; interval is a boxed Long and may be null, which is stored and
     * passed to init as is.
     */
    public RouteWaitSection(RouteStationStop waitOnStop, Long interval, long timeOffset) {
        if (waitOnStop == null) {
            throw new IllegalArgumentException("Required field \"waitOnStop\" cannot be null");
        }

        nativeObject = init(waitOnStop, interval, timeOffset);

        mWaitOnStop = waitOnStop;
        mWaitOnStop__is_initialized = true;

        mInterval = interval;
        mInterval__is_initialized = true;

        mTimeOffset = timeOffset;
        mTimeOffset__is_initialized = true;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::routing::RouteWaitSection";
    }

    public RouteWaitSection() {
    }

    public synchronized RouteStationStop getWaitOnStop() {
        if (!mWaitOnStop__is_initialized) {
            mWaitOnStop = getWaitOnStop__Native();
            mWaitOnStop__is_initialized = true;
        }
        return mWaitOnStop;
    }

    /**
     * A null interval can be a real loaded value, so the flag, not a null test, tells whether to
     * call native code; callers must handle a null return.
     */
    public synchronized Long getInterval() {
        if (!mInterval__is_initialized) {
            mInterval = getInterval__Native();
            mInterval__is_initialized = true;
        }
        return mInterval;
    }

    public synchronized long getTimeOffset() {
        if (!mTimeOffset__is_initialized) {
            mTimeOffset = getTimeOffset__Native();
            mTimeOffset__is_initialized = true;
        }
        return mTimeOffset;
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            mWaitOnStop = archive.add(mWaitOnStop, false, RouteStationStop.class);
            mWaitOnStop__is_initialized = true;
            // Interval is read with the flag true, as in the writer, the only field here passed
            // that way and the only one that may be null; the stop is read first and the offset
            // last, matching the writer's order.
            mInterval = archive.add(mInterval, true);
            mInterval__is_initialized = true;
            mTimeOffset = archive.add(mTimeOffset);
            mTimeOffset__is_initialized = true;

            nativeObject = init(mWaitOnStop, mInterval, mTimeOffset);
        } else {
            archive.add(this.getWaitOnStop(), false, RouteStationStop.class);
            archive.add(this.getInterval(), true);
            archive.add(this.getTimeOffset());
        }
    }

    /**
     * Wraps an existing native object; all three values load lazily on first get.
     */
    private RouteWaitSection(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native RouteStationStop getWaitOnStop__Native();
    private boolean mWaitOnStop__is_initialized = false;
    private RouteStationStop mWaitOnStop;

    private native Long getInterval__Native();
    private boolean mInterval__is_initialized = false;
    private Long mInterval;

    private native long getTimeOffset__Native();
    private boolean mTimeOffset__is_initialized = false;
    private long mTimeOffset;

    private native NativeObject init(RouteStationStop waitOnStop, Long interval, long timeOffset);

    private NativeObject nativeObject;
}
