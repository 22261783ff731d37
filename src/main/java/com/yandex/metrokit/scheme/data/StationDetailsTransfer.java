/*
 * Describes one transfer from a station: the target station's display item, plus an optional local
 * working time and comment, backed by a native object. The constructor validates its arguments,
 * builds the native object and caches all three values. An instance wrapping a NativeObject caches
 * nothing, so each synchronized getter loads its value from native code once. serialize either
 * writes through the getters or reads into the fields, then rebuilds the native object.
 */
package com.yandex.metrokit.scheme.data;

import com.yandex.metrokit.LocalizedString;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class StationDetailsTransfer implements Serializable {

    private NativeObject nativeObject;

    /**
     * Flags, not null checks, mark cached values, since workingTime and comment may be null and a
     * null result must still count as loaded.
     */
    private boolean stationDisplayItem__is_initialized = false;
    private StationDisplayItem stationDisplayItem;
    private boolean workingTime__is_initialized = false;
    private LocalWorkingTime workingTime;
    private boolean comment__is_initialized = false;
    private LocalizedString comment;

    public StationDetailsTransfer() {
    }

    public StationDetailsTransfer(
            /* non-null */StationDisplayItem stationDisplayItem,
            /* nullable */LocalWorkingTime workingTime,
            /* nullable */LocalizedString comment)
    {
        // Only stationDisplayItem is required; workingTime and comment are passed to init as null
        // when absent.
        if (stationDisplayItem == null) {
            throw new IllegalArgumentException("Required field \"stationDisplayItem\" cannot be null");
        }
        nativeObject = init(
                stationDisplayItem,
                workingTime,
                comment);
        this.stationDisplayItem = stationDisplayItem;
        stationDisplayItem__is_initialized = true;
        this.workingTime = workingTime;
        workingTime__is_initialized = true;
        this.comment = comment;
        comment__is_initialized = true;
    }

    /** @hide */
    private StationDetailsTransfer(NativeObject nativeObject) {
        // All flags stay false here, so the first call to each getter goes to native code.
        this.nativeObject = nativeObject;
    }

    /* nullable */native private LocalizedString getComment__Native();

    /* non-null */native private StationDisplayItem getStationDisplayItem__Native();

    /* nullable */native private LocalWorkingTime getWorkingTime__Native();

    /** @hide */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::StationDetailsTransfer";
    }

    native private NativeObject init(
            /* non-null */StationDisplayItem stationDisplayItem,
            /* nullable */LocalWorkingTime workingTime,
            /* nullable */LocalizedString comment);

    /* nullable */public synchronized LocalizedString getComment() {
        // Runs under the instance lock; once the flag is set, a null comment is returned without
        // another native call.
        if (!comment__is_initialized)
        {
            comment = getComment__Native();
            comment__is_initialized = true;
        }
        return comment;
    }

    /* non-null */public synchronized StationDisplayItem getStationDisplayItem() {
        if (!stationDisplayItem__is_initialized)
        {
            stationDisplayItem = getStationDisplayItem__Native();
            stationDisplayItem__is_initialized = true;
        }
        return stationDisplayItem;
    }

    /* nullable */public synchronized LocalWorkingTime getWorkingTime() {
        if (!workingTime__is_initialized)
        {
            workingTime = getWorkingTime__Native();
            workingTime__is_initialized = true;
        }
        return workingTime;
    }

    @Override
    public void serialize(Archive archive) {
        // Reading and writing both use the order stationDisplayItem, workingTime, comment; true
        // marks the two nullable fields.
        if (archive.isReader()) {
            stationDisplayItem = archive.add(stationDisplayItem, false, StationDisplayItem.class);
            stationDisplayItem__is_initialized = true;
            workingTime = archive.add(workingTime, true, LocalWorkingTime.class);
            workingTime__is_initialized = true;
            comment = archive.add(comment, true, LocalizedString.class);
            comment__is_initialized = true;
            // The native object is built after all three fields are read, so it reflects the
            // archived values.
            nativeObject = init(
                    stationDisplayItem,
                    workingTime,
                    comment);
        } else {
            // The getters fetch any value not yet cached before it is written.
            archive.add(getStationDisplayItem(), false, StationDisplayItem.class);
            archive.add(getWorkingTime(), true, LocalWorkingTime.class);
            archive.add(getComment(), true, LocalizedString.class);
        }
    }
}
