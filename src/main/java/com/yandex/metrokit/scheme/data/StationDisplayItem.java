/*
 * Bundles what is shown for a station: the service station, its list of alerts and its list of
 * flags, all required and mirrored by a native object. The constructor checks each value for null,
 * builds the native object and caches them. An instance wrapping a NativeObject fills each field
 * from native code on the first call to its synchronized getter. serialize handles the three
 * values in a fixed order, using a class handler for alerts and an enum handler for flags, and
 * rebuilds the native object after reading.
 */
package com.yandex.metrokit.scheme.data;

import app.dispatch.HashHelper;

import com.yandex.metrokit.scheme.alert.Alert;
import com.yandex.metrokit.scheme.alert.StationFlag;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.EnumHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class StationDisplayItem implements Serializable {

    private NativeObject nativeObject;

    /**
     * Each flag marks whether its field is already loaded, so the native getter runs at most once
     * per field.
     */
    private boolean station__is_initialized = false;
    private ServiceStation station;
    private boolean alerts__is_initialized = false;
    private List<Alert> alerts;
    private boolean flags__is_initialized = false;
    private List<StationFlag> flags;

    public StationDisplayItem() {
    }

    public StationDisplayItem(
            /* non-null */ServiceStation station,
            /* non-null */List<Alert> alerts,
            /* non-null */List<StationFlag> flags)
    {
        // All three arguments are required; empty lists are accepted and only null ones are
        // rejected.
        if (station == null) {
            throw new IllegalArgumentException("Required field \"station\" cannot be null");
        }
        if (alerts == null) {
            throw new IllegalArgumentException("Required field \"alerts\" cannot be null");
        }
        if (flags == null) {
            throw new IllegalArgumentException("Required field \"flags\" cannot be null");
        }
        nativeObject = init(
                station,
                alerts,
                flags);
        this.station = station;
        station__is_initialized = true;
        this.alerts = alerts;
        alerts__is_initialized = true;
        this.flags = flags;
        flags__is_initialized = true;
    }

    /** @hide */
    private StationDisplayItem(NativeObject nativeObject) {
        // Starts with every flag false, so values come from this native object on demand.
        this.nativeObject = nativeObject;
    }

    /* non-null */native private List<Alert> getAlerts__Native();

    /* non-null */native private List<StationFlag> getFlags__Native();

    /* non-null */native private ServiceStation getStation__Native();

    /** @hide */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::StationDisplayItem";
    }

    native private NativeObject init(
            /* non-null */ServiceStation station,
            /* non-null */List<Alert> alerts,
            /* non-null */List<StationFlag> flags);

    /* non-null */public synchronized List<Alert> getAlerts() {
        // The lock covers both the check and the fetch, so two threads asking for alerts first
        // cannot both call native code.
        if (!alerts__is_initialized)
        {
            alerts = getAlerts__Native();
            alerts__is_initialized = true;
        }
        return alerts;
    }

    /* non-null */public synchronized List<StationFlag> getFlags() {
        if (!flags__is_initialized)
        {
            flags = getFlags__Native();
            flags__is_initialized = true;
        }
        return flags;
    }

    /* non-null */public synchronized ServiceStation getStation() {
        if (!station__is_initialized)
        {
            station = getStation__Native();
            station__is_initialized = true;
        }
        return station;
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            station = archive.add(station, false, ServiceStation.class);
            station__is_initialized = true;
            // alerts is read with HashHelper.readClassList and written with a ClassHandler, while
            // flags use an EnumHandler in both directions, so a change to either branch must be
            // mirrored in the other.
            alerts = HashHelper.readClassList(Alert.class, archive, alerts, false);
            alerts__is_initialized = true;
            flags = archive.add(flags, false, new EnumHandler(StationFlag.class));
            flags__is_initialized = true;
            // The native object is recreated from the three read values and replaces any earlier
            // one.
            nativeObject = init(
                    station,
                    alerts,
                    flags);
        } else {
            archive.add(getStation(), false, ServiceStation.class);
            archive.add(getAlerts(), false, new ClassHandler(Alert.class));
            archive.add(getFlags(), false, new EnumHandler(StationFlag.class));
        }
    }
}
