/*
 * Holds the details shown for one station: its display item, transfer list, optional working time,
 * map rectangle and location, each mirrored by a native object. The public constructor checks
 * these values, hands them to native init and caches them. An instance built around an existing
 * NativeObject starts with nothing cached, so each synchronized getter fetches its value from
 * native code on first call and keeps it. serialize moves the same five values through an Archive
 * in one fixed order, and after reading builds a fresh native object from them.
 */
package com.yandex.metrokit.scheme.data;

import app.dispatch.HashHelper;

import com.yandex.metrokit.GeoPoint;
import com.yandex.metrokit.GeoRect;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class StationDetails implements Serializable {

    /**
     * Native counterpart that the __Native getters read from; it is set by init in the public
     * constructor and again when serialize reads.
     */
    private NativeObject nativeObject;

    /**
     * Each __is_initialized flag records whether the field beside it holds a usable value. A flag
     * is used rather than a null check because workingTime may legitimately be null, and a null
     * result must still count as loaded instead of being fetched again on every call.
     */
    private boolean stationDisplayItem__is_initialized = false;
    private StationDisplayItem stationDisplayItem;
    private boolean transfers__is_initialized = false;
    private List<StationDetailsTransfer> transfers;
    private boolean workingTime__is_initialized = false;
    private StationDetailsWorkingTime workingTime;
    private boolean mapArea__is_initialized = false;
    private GeoRect mapArea;
    private boolean location__is_initialized = false;
    private GeoPoint location;

    public StationDetails() {
    }

    public StationDetails(
            /* non-null */StationDisplayItem stationDisplayItem,
            /* non-null */List<StationDetailsTransfer> transfers,
            /* nullable */StationDetailsWorkingTime workingTime,
            /* non-null */GeoRect mapArea,
            /* non-null */GeoPoint location)
    {
        // Required arguments are rejected here, before init, so the only null native code can
        // receive is workingTime.
        if (stationDisplayItem == null) {
            throw new IllegalArgumentException("Required field \"stationDisplayItem\" cannot be null");
        }
        if (transfers == null) {
            throw new IllegalArgumentException("Required field \"transfers\" cannot be null");
        }
        if (mapArea == null) {
            throw new IllegalArgumentException("Required field \"mapArea\" cannot be null");
        }
        if (location == null) {
            throw new IllegalArgumentException("Required field \"location\" cannot be null");
        }
        nativeObject = init(
                stationDisplayItem,
                transfers,
                workingTime,
                mapArea,
                location);
        // Fields are cached and flagged after init so the getters return them without calling back
        // into native code.
        this.stationDisplayItem = stationDisplayItem;
        stationDisplayItem__is_initialized = true;
        this.transfers = transfers;
        transfers__is_initialized = true;
        this.workingTime = workingTime;
        workingTime__is_initialized = true;
        this.mapArea = mapArea;
        mapArea__is_initialized = true;
        this.location = location;
        location__is_initialized = true;
    }

    /** @hide */
    private StationDetails(NativeObject nativeObject) {
        // Every flag stays false here, so each getter loads its value from this native object on
        // first use.
        this.nativeObject = nativeObject;
    }

    native private GeoPoint getLocation__Native();

    native private GeoRect getMapArea__Native();

    native private StationDisplayItem getStationDisplayItem__Native();

    native private List<StationDetailsTransfer> getTransfers__Native();

    native private StationDetailsWorkingTime getWorkingTime__Native();

    /** @hide */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::StationDetails";
    }

    native private NativeObject init(
            /* non-null */StationDisplayItem stationDisplayItem,
            /* non-null */List<StationDetailsTransfer> transfers,
            /* nullable */StationDetailsWorkingTime workingTime,
            /* non-null */GeoRect mapArea,
            /* non-null */GeoPoint location);

    /* non-null */public synchronized GeoPoint getLocation() {
        // The check and the fetch both run under the instance lock, so concurrent first calls
        // reach native code only once; later calls return the cached value.
        if (!location__is_initialized)
        {
            location = getLocation__Native();
            location__is_initialized = true;
        }
        return location;
    }

    /* non-null */public synchronized GeoRect getMapArea() {
        if (!mapArea__is_initialized)
        {
            mapArea = getMapArea__Native();
            mapArea__is_initialized = true;
        }
        return mapArea;
    }

    /* non-null */public synchronized StationDisplayItem getStationDisplayItem() {
        if (!stationDisplayItem__is_initialized)
        {
            stationDisplayItem = getStationDisplayItem__Native();
            stationDisplayItem__is_initialized = true;
        }
        return stationDisplayItem;
    }

    /* non-null */public synchronized List<StationDetailsTransfer> getTransfers() {
        if (!transfers__is_initialized)
        {
            transfers = getTransfers__Native();
            transfers__is_initialized = true;
        }
        return transfers;
    }

    /* nullable */public synchronized StationDetailsWorkingTime getWorkingTime() {
        if (!workingTime__is_initialized)
        {
            workingTime = getWorkingTime__Native();
            workingTime__is_initialized = true;
        }
        return workingTime;
    }

    @Override
    public void serialize(Archive archive) {
        // Both branches handle the fields in the order stationDisplayItem, transfers, workingTime,
        // mapArea, location, so changing one branch alone would misread the archive. The false or
        // true argument matches each field's non-null or nullable mark.
        if (archive.isReader()) {
            stationDisplayItem = archive.add(stationDisplayItem, false, StationDisplayItem.class);
            stationDisplayItem__is_initialized = true;
            // The transfer list is read through HashHelper.readClassList, with false marking it
            // non-null; its result replaces the cached list.
            transfers = HashHelper.readClassList(StationDetailsTransfer.class, archive, transfers, false);
            transfers__is_initialized = true;
            workingTime = archive.add(workingTime, true, StationDetailsWorkingTime.class);
            workingTime__is_initialized = true;
            mapArea = archive.add(mapArea, false, GeoRect.class);
            mapArea__is_initialized = true;
            location = archive.add(location, false, GeoPoint.class);
            location__is_initialized = true;
            // init runs only after all five values are read, giving the instance a native object
            // that matches the archive.
            nativeObject = init(
                    stationDisplayItem,
                    transfers,
                    workingTime,
                    mapArea,
                    location);
        } else {
            // Writing goes through the getters, so any value not yet cached is fetched from native
            // code before it is written.
            archive.add(getStationDisplayItem(), false, StationDisplayItem.class);
            archive.add(getTransfers(), false, new ClassHandler(StationDetailsTransfer.class));
            archive.add(getWorkingTime(), true, StationDetailsWorkingTime.class);
            archive.add(getMapArea(), false, GeoRect.class);
            archive.add(getLocation(), false, GeoPoint.class);
        }
    }
}
