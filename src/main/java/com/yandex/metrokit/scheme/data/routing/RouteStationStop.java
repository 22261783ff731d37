/*
 * Describes one stop along a route: a localized title, a service station, a stop and a long time
 * offset, mirrored by a native object. Constructor values are cached at once, while instances
 * wrapping a native object fetch each field on its first get and keep it. serialize moves the four
 * values through an archive in a fixed order and, when reading, rebuilds the native object from
 * them.
 */
package com.yandex.metrokit.scheme.data.routing;

import com.yandex.metrokit.LocalizedString;
import com.yandex.metrokit.scheme.data.ServiceStation;
import com.yandex.metrokit.scheme.data.Stop;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class RouteStationStop implements Serializable {
    /**
     * Title, station and stop must be non-null; timeOffset is primitive, so any long, zero
     * included, is taken and stored as is.
     */
    public RouteStationStop(LocalizedString title, ServiceStation station, Stop stop, long timeOffset) {
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }
        if (station == null) {
            throw new IllegalArgumentException("Required field \"station\" cannot be null");
        }
        if (stop == null) {
            throw new IllegalArgumentException("Required field \"stop\" cannot be null");
        }

        nativeObject = init(title, station, stop, timeOffset);

        mTitle = title;
        mTitle__is_initialized = true;

        mStation = station;
        mStation__is_initialized = true;

        mStop = stop;
        mStop__is_initialized = true;

        mTimeOffset = timeOffset;
        mTimeOffset__is_initialized = true;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::routing::RouteStationStop";
    }

    public RouteStationStop() {
    }

    /**
     * On a natively wrapped instance the first call pulls the title from native code; synchronized
     * keeps two threads from both fetching and storing it.
     */
    public synchronized LocalizedString getTitle() {
        if (!mTitle__is_initialized) {
            mTitle = getTitle__Native();
            mTitle__is_initialized = true;
        }
        return mTitle;
    }

    public synchronized ServiceStation getStation() {
        if (!mStation__is_initialized) {
            mStation = getStation__Native();
            mStation__is_initialized = true;
        }
        return mStation;
    }

    public synchronized Stop getStop() {
        if (!mStop__is_initialized) {
            mStop = getStop__Native();
            mStop__is_initialized = true;
        }
        return mStop;
    }

    /**
     * Zero is a valid cached offset, so the flag, not the value, tells whether it was loaded.
     */
    public synchronized long getTimeOffset() {
        if (!mTimeOffset__is_initialized) {
            mTimeOffset = getTimeOffset__Native();
            mTimeOffset__is_initialized = true;
        }
        return mTimeOffset;
    }

    @Override
    public void serialize(Archive archive) {
        // Fields are read in the order title, station, stop, time offset, the same order the
        // writer branch uses.
        if (archive.isReader()) {
            mTitle = archive.add(mTitle, false, LocalizedString.class);
            mTitle__is_initialized = true;
            mStation = archive.add(mStation, false, ServiceStation.class);
            mStation__is_initialized = true;
            mStop = archive.add(mStop, false, Stop.class);
            mStop__is_initialized = true;
            mTimeOffset = archive.add(mTimeOffset);
            mTimeOffset__is_initialized = true;

            nativeObject = init(mTitle, mStation, mStop, mTimeOffset);
        } else {
            // The getters, not the fields, are written so values still only on the native side are
            // loaded first.
            archive.add(this.getTitle(), false, LocalizedString.class);
            archive.add(this.getStation(), false, ServiceStation.class);
            archive.add(this.getStop(), false, Stop.class);
            archive.add(this.getTimeOffset());
        }
    }

    /**
     * Wraps an existing native object with every flag false, so all four values load lazily.
     */
    private RouteStationStop(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native LocalizedString getTitle__Native();
    private boolean mTitle__is_initialized = false;
    private LocalizedString mTitle;

    private native ServiceStation getStation__Native();
    private boolean mStation__is_initialized = false;
    private ServiceStation mStation;

    private native Stop getStop__Native();
    private boolean mStop__is_initialized = false;
    private Stop mStop;

    private native long getTimeOffset__Native();
    private boolean mTimeOffset__is_initialized = false;
    private long mTimeOffset;

    private native NativeObject init(LocalizedString title, ServiceStation station, Stop stop, long timeOffset);

    private NativeObject nativeObject;
}
