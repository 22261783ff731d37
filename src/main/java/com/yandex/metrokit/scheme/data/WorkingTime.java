/*
 * Holds an opening and a closing DayTime as plain Java fields with no native object; the
 * two-argument constructor checks both for null, and serialize moves them through an Archive.
 */
package com.yandex.metrokit.scheme.data;

import com.yandex.metrokit.DayTime;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/**
 * Working time interval.
 */
public class WorkingTime implements Serializable {

    private DayTime opening;
    private DayTime closing;

    public WorkingTime(
            /* non-null */DayTime opening,
            /* non-null */DayTime closing)
    {
        if (opening == null) {
            throw new IllegalArgumentException("Required field \"opening\" cannot be null");
        }
        if (closing == null) {
            throw new IllegalArgumentException("Required field \"closing\" cannot be null");
        }
        this.opening = opening;
        this.closing = closing;
    }

    public WorkingTime() {
    }

    /* non-null */public DayTime getClosing() {
        return closing;
    }

    /* non-null */public DayTime getOpening() {
        return opening;
    }

    @Override
    public void serialize(Archive archive) {
        // There is no isReader branch: the same two calls, opening before closing, serve both
        // reading and writing, and each result is stored back into its field.
        opening = archive.add(opening, false, DayTime.class);
        closing = archive.add(closing, false, DayTime.class);
    }
}
