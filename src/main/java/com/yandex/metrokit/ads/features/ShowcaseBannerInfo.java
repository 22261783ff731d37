/*
 * Describes a showcase banner by its title, title color, background and an optional icon URL, with
 * a native object built from the same values. The constructor rejects a null title or background,
 * accepts a null iconUrl, creates the native object and caches all four fields. Instances wrapping
 * a native handle fetch each field lazily through synchronized getters guarded by per-field flags.
 * serialize moves title, titleColor, background and iconUrl in that order and, when reading,
 * recreates the native object from them.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ShowcaseBannerInfo implements Serializable {
    public ShowcaseBannerInfo(String title, int titleColor, ShowcaseBannerBackground background, String iconUrl) {
        // Only title and background are checked; titleColor is a primitive and iconUrl may be
        // null.
        if (title == null)
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        if (background == null)
            throw new IllegalArgumentException("Required field \"background\" cannot be null");
        nativeObject = this.init(title, titleColor, background, iconUrl);
        this.title = title;
        title__is_initialized = true;
        this.titleColor = titleColor;
        titleColor__is_initialized = true;
        this.background = background;
        background__is_initialized = true;
        this.iconUrl = iconUrl;
        iconUrl__is_initialized = true;
    }

    /**
     * Leaves every field unset and nativeObject null; reading through serialize is what fills this
     * instance.
     */
    public ShowcaseBannerInfo() {
    }

    private native NativeObject init(String title, int titleColor, ShowcaseBannerBackground background, String iconUrl);

    /**
     * Wraps an existing native handle; none of the four fields is cached until its getter first
     * runs.
     */
    private ShowcaseBannerInfo(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private native ShowcaseBannerBackground getBackground__Native();
    public synchronized ShowcaseBannerBackground getBackground() {
        if (!this.background__is_initialized) {
            this.background = this.getBackground__Native();
            this.background__is_initialized = true;
        }
        return this.background;
    }
    private boolean background__is_initialized = false;
    private ShowcaseBannerBackground background;

    private native String getIconUrl__Native();
    /**
     * May return null, because both the constructor and serialize allow iconUrl to be missing.
     */
    public synchronized String getIconUrl() {
        if (!this.iconUrl__is_initialized) {
            this.iconUrl = this.getIconUrl__Native();
            this.iconUrl__is_initialized = true;
        }
        return this.iconUrl;
    }
    private boolean iconUrl__is_initialized = false;
    private String iconUrl;

    private native String getTitle__Native();
    public synchronized String getTitle() {
        if (!this.title__is_initialized) {
            this.title = this.getTitle__Native();
            this.title__is_initialized = true;
        }
        return this.title;
    }
    private boolean title__is_initialized = false;
    private String title;

    private native int getTitleColor__Native();
    /**
     * Returns the cached int after the first call; until then, the flag decides whether the value
     * must come from native code.
     */
    public synchronized int getTitleColor() {
        if (!this.titleColor__is_initialized) {
            this.titleColor = this.getTitleColor__Native();
            this.titleColor__is_initialized = true;
        }
        return this.titleColor;
    }
    private boolean titleColor__is_initialized = false;
    private int titleColor;

    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::ShowcaseBannerInfo";
    }
    
    public void serialize(Archive archive) {
        // Fields are read in constructor order, with the nullable flag true only for iconUrl; the
        // writing branch uses the same order and flags.
        if (archive.isReader()) {
            this.title = archive.add(this.title, false);
            this.title__is_initialized = true;
            this.titleColor = archive.add(this.titleColor);
            this.titleColor__is_initialized = true;
            // The background is decoded through ShowcaseBannerBackground.serialize, which handles
            // both the color and URL variants.
            this.background = archive.add(this.background, false, ShowcaseBannerBackground.class);
            this.background__is_initialized = true;
            this.iconUrl = archive.add(this.iconUrl, true);
            this.iconUrl__is_initialized = true;
            // init runs only after all four fields have been read, because it needs every one of
            // them.
            this.nativeObject = this.init(this.title, this.titleColor, this.background, this.iconUrl);
        } else {
            // Writing goes through the getters so that values held only natively are fetched
            // before they are written.
            archive.add(this.getTitle(), false);
            archive.add(this.getTitleColor());
            archive.add(this.getBackground(), false, ShowcaseBannerBackground.class);
            archive.add(this.getIconUrl(), true);
        }
    }
    
    private NativeObject nativeObject;
}
