/*
 * Holds a station's working-time interval and an optional comment, backed by a native object.
 * Values passed to the constructor are cached after native init, while a wrapped NativeObject
 * yields them lazily through synchronized getters. serialize reads or writes interval and then
 * comment and, when reading, rebuilds the native object.
 */
package com.yandex.metrokit.scheme.data;

import com.yandex.metrokit.LocalizedString;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class StationDetailsWorkingTime implements Serializable {

    private NativeObject nativeObject;

    private boolean interval__is_initialized = false;
    private LocalWorkingTime interval;
    private boolean comment__is_initialized = false;
    private LocalizedString comment;

    public StationDetailsWorkingTime() {
    }

    public StationDetailsWorkingTime(
            /* non-null */LocalWorkingTime interval,
            /* nullable */LocalizedString comment)
    {
        // interval is required; a null comment is allowed and passed to init as it is.
        if (interval == null) {
            throw new IllegalArgumentException("Required field \"interval\" cannot be null");
        }
        nativeObject = init(
                interval,
                comment);
        this.interval = interval;
        interval__is_initialized = true;
        this.comment = comment;
        comment__is_initialized = true;
    }

    /** @hide */
    private StationDetailsWorkingTime(NativeObject nativeObject) {
        // Nothing is cached here, so getInterval and getComment each query native code on their
        // first call.
        this.nativeObject = nativeObject;
    }

    /* nullable */native private LocalizedString getComment__Native();

    /* non-null */native private LocalWorkingTime getInterval__Native();

    /** @hide */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::StationDetailsWorkingTime";
    }

    native private NativeObject init(
            /* non-null */LocalWorkingTime interval,
            /* nullable */LocalizedString comment);

    /* nullable */public synchronized LocalizedString getComment() {
        // The flag lets a null comment stay cached instead of triggering a native call every time.
        if (!comment__is_initialized)
        {
            comment = getComment__Native();
            comment__is_initialized = true;
        }
        return comment;
    }

    /* non-null */public synchronized LocalWorkingTime getInterval() {
        if (!interval__is_initialized)
        {
            interval = getInterval__Native();
            interval__is_initialized = true;
        }
        return interval;
    }

    @Override
    public void serialize(Archive archive) {
        // The order interval then comment must match the writing branch; false and true follow the
        // non-null and nullable marks.
        if (archive.isReader()) {
            interval = archive.add(interval, false, LocalWorkingTime.class);
            interval__is_initialized = true;
            comment = archive.add(comment, true, LocalizedString.class);
            comment__is_initialized = true;
            // init needs both values, so it follows the two reads.
            nativeObject = init(
                    interval,
                    comment);
        } else {
            archive.add(getInterval(), false, LocalWorkingTime.class);
            archive.add(getComment(), true, LocalizedString.class);
        }
    }
}
