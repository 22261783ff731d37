/*
 * Holds an elapsed time and five integer counters, mirrored by a native object in nativeObject.
 * Each int is cached behind its own __is_initialized flag and read from a native accessor on the
 * first getter call. The public constructor and the reader side of serialize set all six values
 * and flags and create the native object through init. The private NativeObject constructor leaves
 * every value to be fetched lazily.
 */
package com.yandex.mrc.indoor;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class IndoorTrackInfo implements Serializable {
    /**
     * The separate flag is needed because an int field starts at 0. Without the flag, a fetched
     * value of 0 could not be told apart from a value that has not been fetched.
     */
    private boolean elapsedTime__is_initialized = false;
    private int elapsedTime;
    private boolean beaconCount__is_initialized = false;
    private int beaconCount;
    private boolean wifiCount__is_initialized = false;
    private int wifiCount;
    private boolean bleCount__is_initialized = false;
    private int bleCount;
    private boolean lbsLocationCount__is_initialized = false;
    private int lbsLocationCount;
    private boolean gpsLocationCount__is_initialized = false;
    private int gpsLocationCount;

    public IndoorTrackInfo() {}

    /**
     * Example: with the flag false, the first call might get 12 from getBeaconCount__Native, store
     * it and set the flag. Later calls return 12 under the object's lock without a native call.
     */
    public synchronized int getBeaconCount() {
        if (!beaconCount__is_initialized) {
            beaconCount = getBeaconCount__Native();
            beaconCount__is_initialized = true;
        }

        return beaconCount;
    }
    private native int getBeaconCount__Native();

    public synchronized int getBleCount() {
        if (!bleCount__is_initialized) {
            bleCount = getBleCount__Native();
            bleCount__is_initialized = true;
        }

        return bleCount;
    }
    private native int getBleCount__Native();

    public synchronized int getElapsedTime() {
        if (!elapsedTime__is_initialized) {
            elapsedTime = getElapsedTime__Native();
            elapsedTime__is_initialized = true;
        }

        return elapsedTime;
    }
    private native int getElapsedTime__Native();

    public synchronized int getGpsLocationCount() {
        if (!gpsLocationCount__is_initialized) {
            gpsLocationCount = getGpsLocationCount__Native();
            gpsLocationCount__is_initialized = true;
        }

        return gpsLocationCount;
    }
    private native int getGpsLocationCount__Native();

    public synchronized int getLbsLocationCount() {
        if (!lbsLocationCount__is_initialized) {
            lbsLocationCount = getLbsLocationCount__Native();
            lbsLocationCount__is_initialized = true;
        }

        return lbsLocationCount;
    }
    private native int getLbsLocationCount__Native();

    public synchronized int getWifiCount() {
        if (!wifiCount__is_initialized) {
            wifiCount = getWifiCount__Native();
            wifiCount__is_initialized = true;
        }

        return wifiCount;
    }
    private native int getWifiCount__Native();

    public static String getNativeName() {
        return "yandex::maps::mrc::indoor::IndoorTrackInfo";
    }

    @Override
    public void serialize(Archive archive) {
        // The plain int overload of archive.add takes no nullability argument. The order
        // elapsedTime, beaconCount, wifiCount, bleCount, lbsLocationCount, gpsLocationCount must
        // match the writer branch.
        if (archive.isReader()) {
            elapsedTime = archive.add(elapsedTime);
            elapsedTime__is_initialized = true;
            beaconCount = archive.add(beaconCount);
            beaconCount__is_initialized = true;
            wifiCount = archive.add(wifiCount);
            wifiCount__is_initialized = true;
            bleCount = archive.add(bleCount);
            bleCount__is_initialized = true;
            lbsLocationCount = archive.add(lbsLocationCount);
            lbsLocationCount__is_initialized = true;
            gpsLocationCount = archive.add(gpsLocationCount);
            gpsLocationCount__is_initialized = true;

            // All six values are known at this point, so the native object is rebuilt from exactly
            // what was read.
            nativeObject = init(elapsedTime, beaconCount, wifiCount, bleCount, lbsLocationCount, gpsLocationCount);
        } else {
            // The writer reads through the getters, so values on a lazily backed instance are
            // fetched before they are written.
            archive.add(getElapsedTime());
            archive.add(getBeaconCount());
            archive.add(getWifiCount());
            archive.add(getBleCount());
            archive.add(getLbsLocationCount());
            archive.add(getGpsLocationCount());
        }
    }

    /**
     * There are no checks: any int, including zero or a negative value, is passed to init and
     * stored as given.
     */
    public IndoorTrackInfo(int elapsedTime, int beaconCount, int wifiCount, int bleCount, int lbsLocationCount, int gpsLocationCount) {
        super();

        nativeObject = init(elapsedTime, beaconCount, wifiCount, bleCount, lbsLocationCount, gpsLocationCount);

        this.elapsedTime = elapsedTime;
        elapsedTime__is_initialized = true;
        this.beaconCount = beaconCount;
        beaconCount__is_initialized = true;
        this.wifiCount = wifiCount;
        wifiCount__is_initialized = true;
        this.bleCount = bleCount;
        bleCount__is_initialized = true;
        this.lbsLocationCount = lbsLocationCount;
        lbsLocationCount__is_initialized = true;
        this.gpsLocationCount = gpsLocationCount;
        gpsLocationCount__is_initialized = true;
    }

    private native NativeObject init(int elapsedTime, int beaconCount, int wifiCount, int bleCount, int lbsLocationCount, int gpsLocationCount);


    private NativeObject nativeObject;
    /**
     * Every flag stays false, so each counter is read from this native object on its first getter
     * call.
     */
    private IndoorTrackInfo(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
