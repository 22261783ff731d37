/*
 * Holds an elapsed time together with BLE and Wi-Fi counts and their expected counts, mirrored by
 * a native object in nativeObject. Every int sits behind an __is_initialized flag, and its getter
 * calls the native accessor only while that flag is false. The public constructor and the reader
 * branch of serialize set all five values, mark them fetched and build the native object through
 * init.
 */
package com.yandex.mrc.indoor;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SignalInfo implements Serializable {
    /**
     * The flags keep a real value of 0 distinct from a field that has not been read yet, since
     * every int starts at 0.
     */
    private boolean elapsedTime__is_initialized = false;
    private int elapsedTime;
    private boolean bleCount__is_initialized = false;
    private int bleCount;
    private boolean wifiCount__is_initialized = false;
    private int wifiCount;
    private boolean bleExpectedCount__is_initialized = false;
    private int bleExpectedCount;
    private boolean wifiExpectedCount__is_initialized = false;
    private int wifiExpectedCount;

    public SignalInfo() {}

    public synchronized int getBleCount() {
        if (!bleCount__is_initialized) {
            bleCount = getBleCount__Native();
            bleCount__is_initialized = true;
        }

        return bleCount;
    }
    private native int getBleCount__Native();

    /**
     * Holds the object's lock. The native accessor runs once, and the cached int is returned from
     * then on.
     */
    public synchronized int getBleExpectedCount() {
        if (!bleExpectedCount__is_initialized) {
            bleExpectedCount = getBleExpectedCount__Native();
            bleExpectedCount__is_initialized = true;
        }

        return bleExpectedCount;
    }
    private native int getBleExpectedCount__Native();

    public synchronized int getElapsedTime() {
        if (!elapsedTime__is_initialized) {
            elapsedTime = getElapsedTime__Native();
            elapsedTime__is_initialized = true;
        }

        return elapsedTime;
    }
    private native int getElapsedTime__Native();

    public synchronized int getWifiCount() {
        if (!wifiCount__is_initialized) {
            wifiCount = getWifiCount__Native();
            wifiCount__is_initialized = true;
        }

        return wifiCount;
    }
    private native int getWifiCount__Native();

    public synchronized int getWifiExpectedCount() {
        if (!wifiExpectedCount__is_initialized) {
            wifiExpectedCount = getWifiExpectedCount__Native();
            wifiExpectedCount__is_initialized = true;
        }

        return wifiExpectedCount;
    }
    private native int getWifiExpectedCount__Native();

    public static String getNativeName() {
        return "yandex::maps::mrc::indoor::SignalInfo";
    }

    @Override
    public void serialize(Archive archive) {
        // The archive order is elapsedTime, bleCount, wifiCount, bleExpectedCount,
        // wifiExpectedCount, which differs from the order of the getters. Only this sequence,
        // repeated in the writer branch, decides the layout.
        if (archive.isReader()) {
            elapsedTime = archive.add(elapsedTime);
            elapsedTime__is_initialized = true;
            bleCount = archive.add(bleCount);
            bleCount__is_initialized = true;
            wifiCount = archive.add(wifiCount);
            wifiCount__is_initialized = true;
            bleExpectedCount = archive.add(bleExpectedCount);
            bleExpectedCount__is_initialized = true;
            wifiExpectedCount = archive.add(wifiExpectedCount);
            wifiExpectedCount__is_initialized = true;

            // init receives the five values in the same order as the constructor parameters.
            nativeObject = init(elapsedTime, bleCount, wifiCount, bleExpectedCount, wifiExpectedCount);
        } else {
            // The writer goes through the getters, so values not yet cached are fetched from the
            // native side first.
            archive.add(getElapsedTime());
            archive.add(getBleCount());
            archive.add(getWifiCount());
            archive.add(getBleExpectedCount());
            archive.add(getWifiExpectedCount());
        }
    }

    /**
     * No value is checked, so any int is accepted as is and forwarded to init before the fields
     * are stored.
     */
    public SignalInfo(int elapsedTime, int bleCount, int wifiCount, int bleExpectedCount, int wifiExpectedCount) {
        super();

        nativeObject = init(elapsedTime, bleCount, wifiCount, bleExpectedCount, wifiExpectedCount);

        this.elapsedTime = elapsedTime;
        elapsedTime__is_initialized = true;
        this.bleCount = bleCount;
        bleCount__is_initialized = true;
        this.wifiCount = wifiCount;
        wifiCount__is_initialized = true;
        this.bleExpectedCount = bleExpectedCount;
        bleExpectedCount__is_initialized = true;
        this.wifiExpectedCount = wifiExpectedCount;
        wifiExpectedCount__is_initialized = true;
    }

    private native NativeObject init(int elapsedTime, int bleCount, int wifiCount, int bleExpectedCount, int wifiExpectedCount);


    private NativeObject nativeObject;
    /**
     * All five flags stay false, so each value comes from this native object on first access.
     */
    private SignalInfo(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
