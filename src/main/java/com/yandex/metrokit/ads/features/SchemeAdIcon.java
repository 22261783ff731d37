/*
 * Holds an icon URL with a width and a height as floats, mirrored by a native object. The
 * constructor rejects only a null url, since the two floats cannot be null, then creates the
 * native object and caches all three values. An instance built from a native handle caches
 * nothing, and each getter pulls its value from native code on first use behind a per-field flag.
 * serialize moves url, width and height in that order in both directions and, when reading,
 * rebuilds the native object afterwards.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SchemeAdIcon implements Serializable {
    public SchemeAdIcon(String url, float width, float height) {
        if (url == null)
            throw new IllegalArgumentException("Required field \"url\" cannot be null");
        nativeObject = this.init(url, width, height);
        this.url = url;
        url__is_initialized = true;
        this.width = width;
        width__is_initialized = true;
        this.height = height;
        height__is_initialized = true;
    }

    /**
     * Leaves every cache flag false and nativeObject null; serialize in reading mode fills the
     * instance.
     */
    public SchemeAdIcon() {
    }

    private native NativeObject init(String url, float width, float height);

    /**
     * Wraps an existing native handle; nothing is cached, so every getter makes one native call on
     * first use.
     */
    private SchemeAdIcon(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private native float getHeight__Native();
    /**
     * The first call copies the value from native code and sets the flag; later calls return the
     * cached float, which may legitimately be 0.
     */
    public synchronized float getHeight() {
        if (!this.height__is_initialized) {
            this.height = this.getHeight__Native();
            this.height__is_initialized = true;
        }
        return this.height;
    }
    private boolean height__is_initialized = false;
    private float height;

    private native String getUrl__Native();
    public synchronized String getUrl() {
        if (!this.url__is_initialized) {
            this.url = this.getUrl__Native();
            this.url__is_initialized = true;
        }
        return this.url;
    }
    private boolean url__is_initialized = false;
    private String url;

    private native float getWidth__Native();
    public synchronized float getWidth() {
        if (!this.width__is_initialized) {
            this.width = this.getWidth__Native();
            this.width__is_initialized = true;
        }
        return this.width;
    }
    private boolean width__is_initialized = false;
    private float width;

    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::SchemeAdIcon";
    }
    
    public void serialize(Archive archive) {
        // The order here is url, width, height, the same as the constructor and the writing
        // branch, not the order the getters are declared in.
        if (archive.isReader()) {
            this.url = archive.add(this.url, false);
            this.url__is_initialized = true;
            this.width = archive.add(this.width);
            this.width__is_initialized = true;
            this.height = archive.add(this.height);
            this.height__is_initialized = true;
            // Builds the native object only once all three values have been read.
            this.nativeObject = this.init(this.url, this.width, this.height);
        } else {
            archive.add(this.getUrl(), false);
            archive.add(this.getWidth());
            archive.add(this.getHeight());
        }
    }
    
    private NativeObject nativeObject;
}
