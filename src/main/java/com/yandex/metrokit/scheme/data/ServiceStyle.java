/*
 * Describes how one service is drawn: an optional color and three optional icon resources,
 * mirrored from a native object. No field is required here: the constructor checks nothing, and
 * serialize passes true for every field. Values come from the constructor, from native code on
 * each getter's first call after wrapping, or from a reading archive, after which the native
 * object is rebuilt.
 */
package com.yandex.metrokit.scheme.data;

import com.yandex.metrokit.scheme.resources.SchemeImageResource;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ServiceStyle implements Serializable {
    /**
     * A no-arg instance has no native object; serialize with a reading archive must run before the
     * getters are used.
     */
    public ServiceStyle() {}

    /**
     * Any argument may be null; all four go to init as given and are then cached, so the getters
     * never call native code for this instance.
     */
    public ServiceStyle(
        Integer color,
        SchemeImageResource originalIcon,
        SchemeImageResource templateIcon,
        SchemeImageResource outlineIcon) {
        this.nativeObject = init(color, originalIcon, templateIcon, outlineIcon);
        this.color = color;
        this.color__is_initialized = true;
        this.originalIcon = originalIcon;
        this.originalIcon__is_initialized = true;
        this.templateIcon = templateIcon;
        this.templateIcon__is_initialized = true;
        this.outlineIcon = outlineIcon;
        this.outlineIcon__is_initialized = true;
    }

    // Wraps an existing native object; fields are fetched lazily.
    private ServiceStyle(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::ServiceStyle";
    }

    private native NativeObject init(
        Integer color,
        SchemeImageResource originalIcon,
        SchemeImageResource templateIcon,
        SchemeImageResource outlineIcon);

    /**
     * Returns an Integer that may be null; unboxing it without a check throws NullPointerException
     * for a style that has no color.
     */
    public synchronized Integer getColor() {
        if (!this.color__is_initialized) {
            this.color = getColor__Native();
            this.color__is_initialized = true;
        }
        return this.color;
    }

    private native Integer getColor__Native();
    private Integer color;
    private boolean color__is_initialized;

    /**
     * The first call fetches under the lock and caches the result; later calls return the cached
     * icon, or null if there was none.
     */
    public synchronized SchemeImageResource getOriginalIcon() {
        if (!this.originalIcon__is_initialized) {
            this.originalIcon = getOriginalIcon__Native();
            this.originalIcon__is_initialized = true;
        }
        return this.originalIcon;
    }

    private native SchemeImageResource getOriginalIcon__Native();
    private SchemeImageResource originalIcon;
    private boolean originalIcon__is_initialized;

    public synchronized SchemeImageResource getTemplateIcon() {
        if (!this.templateIcon__is_initialized) {
            this.templateIcon = getTemplateIcon__Native();
            this.templateIcon__is_initialized = true;
        }
        return this.templateIcon;
    }

    private native SchemeImageResource getTemplateIcon__Native();
    private SchemeImageResource templateIcon;
    private boolean templateIcon__is_initialized;

    public synchronized SchemeImageResource getOutlineIcon() {
        if (!this.outlineIcon__is_initialized) {
            this.outlineIcon = getOutlineIcon__Native();
            this.outlineIcon__is_initialized = true;
        }
        return this.outlineIcon;
    }

    private native SchemeImageResource getOutlineIcon__Native();
    private SchemeImageResource outlineIcon;
    private boolean outlineIcon__is_initialized;

    @Override
    public void serialize(Archive archive) {
        // Every field carries true, matching a constructor that accepts null for all four; reading
        // and writing must keep the same field order.
        if (archive.isReader()) {
            this.color = archive.add(this.color, true);
            this.color__is_initialized = true;
            this.originalIcon = archive.add(this.originalIcon, true, SchemeImageResource.class);
            this.originalIcon__is_initialized = true;
            this.templateIcon = archive.add(this.templateIcon, true, SchemeImageResource.class);
            this.templateIcon__is_initialized = true;
            this.outlineIcon = archive.add(this.outlineIcon, true, SchemeImageResource.class);
            this.outlineIcon__is_initialized = true;
            // Rebuilt from the values just read, any of which may be null.
            this.nativeObject = init(color, originalIcon, templateIcon, outlineIcon);
        } else {
            archive.add(this.getColor(), true);
            archive.add(this.getOriginalIcon(), true, SchemeImageResource.class);
            archive.add(this.getTemplateIcon(), true, SchemeImageResource.class);
            archive.add(this.getOutlineIcon(), true, SchemeImageResource.class);
        }
    }

    private NativeObject nativeObject;
}
