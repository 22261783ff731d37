/*
 * Holds a pair of begin and end timestamps, both longs, also held in a native object. Values are
 * either passed to the public constructor, which calls init and caches both, or loaded lazily from
 * a wrapped native object by the synchronized getters, each of which calls its native getter only
 * until its flag is set. serialize reads both values and rebuilds the native object, or writes
 * both through the getters, begin before end.
 */
package com.yandex.mrc;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/** Represents track time frame. */
public class TrackTimeFrame implements Serializable {

    private TrackTimeFrame(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native NativeObject init(
        long beginTimestampSec,
        long endTimestampSec);

    public TrackTimeFrame(
        long beginTimestampSec,
        long endTimestampSec)
    {
        // Both arguments are primitives, so there is no required-field check; any pair of longs,
        // in either order, is passed to init.
        nativeObject = init(
            beginTimestampSec,
            endTimestampSec);

        this.beginTimestampSec = beginTimestampSec;
        beginTimestampSec__is_initialized = true;
        this.endTimestampSec = endTimestampSec;
        endTimestampSec__is_initialized = true;
    }

    public TrackTimeFrame() {
    }

    private native long getBeginTimestampSec__Native();
    private boolean beginTimestampSec__is_initialized;
    private long beginTimestampSec;

    /**
     * A stored 0 counts as loaded once the flag is set, so the native getter runs at most once per
     * instance.
     */
    public synchronized long getBeginTimestampSec() {
        if (!beginTimestampSec__is_initialized) {
            beginTimestampSec = getBeginTimestampSec__Native();
            beginTimestampSec__is_initialized = true;
        }
        return beginTimestampSec;
    }

    private native long getEndTimestampSec__Native();
    private boolean endTimestampSec__is_initialized;
    private long endTimestampSec;

    public synchronized long getEndTimestampSec() {
        if (!endTimestampSec__is_initialized) {
            endTimestampSec = getEndTimestampSec__Native();
            endTimestampSec__is_initialized = true;
        }
        return endTimestampSec;
    }

    public void serialize(Archive archive) {
        if (archive.isReader()) {
            beginTimestampSec = archive.<Long>add(beginTimestampSec);
            beginTimestampSec__is_initialized = true;
            endTimestampSec = archive.<Long>add(endTimestampSec);
            endTimestampSec__is_initialized = true;

            nativeObject = init(
                beginTimestampSec,
                endTimestampSec);
        } else {
            archive.<Long>add(
                getBeginTimestampSec());
            archive.<Long>add(
                getEndTimestampSec());
        }
    }

    private NativeObject nativeObject;

    public static String getNativeName() {
        return "yandex::maps::mrc::TrackTimeFrame";
    }
}
