/*
 * Describes where a promo placemark sits and which icons it uses, as an optional icon, a required
 * icon and a location, with a native object built from the same values. The constructor rejects a
 * null iconZoom4 or location but accepts a null iconZoom2, then creates the native object and
 * caches all three fields. Instances wrapping a native handle fetch each field lazily through
 * synchronized getters guarded by per-field flags. serialize moves iconZoom2, iconZoom4 and
 * location in that order and, when reading, rebuilds the native object from them.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.metrokit.geometry.Point;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SchemeAdPlacemarkInfo implements Serializable {
    public SchemeAdPlacemarkInfo(SchemeAdIcon iconZoom2, SchemeAdIcon iconZoom4, Point location) {
        // iconZoom2 is deliberately absent from these checks, so it may be null while the other
        // two may not.
        if (iconZoom4 == null)
            throw new IllegalArgumentException("Required field \"iconZoom4\" cannot be null");
        if (location == null)
            throw new IllegalArgumentException("Required field \"location\" cannot be null");
        nativeObject = this.init(iconZoom2, iconZoom4, location);
        this.iconZoom2 = iconZoom2;
        iconZoom2__is_initialized = true;
        this.iconZoom4 = iconZoom4;
        iconZoom4__is_initialized = true;
        this.location = location;
        location__is_initialized = true;
    }

    /**
     * Leaves every field unset and nativeObject null; serialize in reading mode fills it.
     */
    public SchemeAdPlacemarkInfo() {
    }

    private native NativeObject init(SchemeAdIcon iconZoom2, SchemeAdIcon iconZoom4, Point location);

    /**
     * Wraps an existing native handle; the first call to each getter fetches that field from
     * native code.
     */
    private SchemeAdPlacemarkInfo(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private native SchemeAdIcon getIconZoom2__Native();
    /**
     * May return null, because the constructor and serialize both allow iconZoom2 to be missing;
     * callers must check before use.
     */
    public synchronized SchemeAdIcon getIconZoom2() {
        if (!this.iconZoom2__is_initialized) {
            this.iconZoom2 = this.getIconZoom2__Native();
            this.iconZoom2__is_initialized = true;
        }
        return this.iconZoom2;
    }
    private boolean iconZoom2__is_initialized = false;
    private SchemeAdIcon iconZoom2;

    private native SchemeAdIcon getIconZoom4__Native();
    /**
     * The flag check and the native fetch share the object lock, so the native value is fetched
     * once and then cached.
     */
    public synchronized SchemeAdIcon getIconZoom4() {
        if (!this.iconZoom4__is_initialized) {
            this.iconZoom4 = this.getIconZoom4__Native();
            this.iconZoom4__is_initialized = true;
        }
        return this.iconZoom4;
    }
    private boolean iconZoom4__is_initialized = false;
    private SchemeAdIcon iconZoom4;

    private native Point getLocation__Native();
    public synchronized Point getLocation() {
        if (!this.location__is_initialized) {
            this.location = this.getLocation__Native();
            this.location__is_initialized = true;
        }
        return this.location;
    }
    private boolean location__is_initialized = false;
    private Point location;

    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::SchemeAdPlacemarkInfo";
    }
    
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // Passes true for iconZoom2 and false for the two required fields, matching the null
            // checks in the constructor.
            this.iconZoom2 = archive.add(this.iconZoom2, true, SchemeAdIcon.class);
            this.iconZoom2__is_initialized = true;
            this.iconZoom4 = archive.add(this.iconZoom4, false, SchemeAdIcon.class);
            this.iconZoom4__is_initialized = true;
            this.location = archive.add(this.location, false, Point.class);
            this.location__is_initialized = true;
            // Rebuilds the native object only after all three fields have been read.
            this.nativeObject = this.init(this.iconZoom2, this.iconZoom4, this.location);
        } else {
            // Writing uses the same flags and the same order as reading; both branches must change
            // together.
            archive.add(this.getIconZoom2(), true, SchemeAdIcon.class);
            archive.add(this.getIconZoom4(), false, SchemeAdIcon.class);
            archive.add(this.getLocation(), false, Point.class);
        }
    }
    
    private NativeObject nativeObject;
}
