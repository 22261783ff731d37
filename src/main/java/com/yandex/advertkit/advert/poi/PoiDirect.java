/*
 * Holds the show URL, click URL and yclid strings used as MetaPoi's direct value, mirrored from a
 * native object. The constructor rejects any null argument, builds the native object and caches
 * all three values; otherwise each synchronized getter loads its value from native code once and
 * keeps it. serialize reads the strings in the order showUrl, clickUrl, yclid and rebuilds the
 * native object, or writes them through the getters in that order.
 */
package com.yandex.advertkit.advert.poi;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class PoiDirect implements Serializable {
    private boolean showUrl__is_initialized = false;
    private boolean clickUrl__is_initialized = false;
    private boolean yclid__is_initialized = false;
    private NativeObject nativeObject;
    private String showUrl;
    private String clickUrl;
    private String yclid;

    public PoiDirect() {
    }
    /**
     * Each of the three strings is required; an empty string passes the check. All checks run
     * before init, so a null argument leaves no native object behind.
     */
    public PoiDirect(String showUrl, String clickUrl, String yclid) {
        if (showUrl == null) {
            throw new IllegalArgumentException("Required field \"showUrl\" cannot be null");
        }
        if (clickUrl == null) {
            throw new IllegalArgumentException("Required field \"clickUrl\" cannot be null");
        }
        if (yclid == null) {
            throw new IllegalArgumentException("Required field \"yclid\" cannot be null");
        }

        // The native object is created first, then the Java copies are stored with their flags set
        // so getters skip native calls.
        nativeObject = init(showUrl, clickUrl, yclid);
        this.showUrl = showUrl;
        showUrl__is_initialized = true;
        this.clickUrl = clickUrl;
        clickUrl__is_initialized = true;
        this.yclid = yclid;
        yclid__is_initialized = true;
    }
    /**
     * Wraps an existing native handle with nothing cached, so each getter fetches from native code
     * on first use.
     */
    private PoiDirect(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private native NativeObject init(String showUrl, String clickUrl, String yclid);

    public static String getNativeName() {
        return "yandex::maps::advertkit::advert::poi::PoiDirect";
    }

    private native String getClickUrl__Native();
    /**
     * Shared lazy pattern: on the first call with the flag false, fetch from native code under the
     * object's lock, store and set the flag; later calls return the stored string.
     */
    public synchronized String getClickUrl() {
        if (!clickUrl__is_initialized) {
            clickUrl = getClickUrl__Native();
            clickUrl__is_initialized = true;
        }
        return clickUrl;
    }

    private native String getShowUrl__Native();
    public synchronized String getShowUrl() {
        if (!showUrl__is_initialized) {
            showUrl = getShowUrl__Native();
            showUrl__is_initialized = true;
        }
        return showUrl;
    }

    private native String getYclid__Native();
    public synchronized String getYclid() {
        if (!yclid__is_initialized) {
            yclid = getYclid__Native();
            yclid__is_initialized = true;
        }
        return yclid;
    }


    @Override
    public void serialize(Archive archive) {
        // The false flag marks all three strings as non-null values, matching the constructor's
        // checks, and each read value replaces its field and marks it loaded.
        if (archive.isReader()) {
            showUrl = archive.add(showUrl, false);
            showUrl__is_initialized = true;
            clickUrl = archive.add(clickUrl, false);
            clickUrl__is_initialized = true;
            yclid = archive.add(yclid, false);
            yclid__is_initialized = true;
            // The native object is rebuilt after all three strings are read.
            nativeObject = init(showUrl, clickUrl, yclid);
        } else {
            // Writing goes through the getters in the same order as reading, so unloaded values
            // are fetched from native code first.
            archive.add(getShowUrl(), false);
            archive.add(getClickUrl(), false);
            archive.add(getYclid(), false);
        }
    }
}
