/*
 * Wraps a native phone record made of a value string and a title string, and keeps a Java-side
 * copy of each. The public constructor and a reader-mode serialize both build the native object
 * and fill the copies at once. An object made from a bare native handle instead fetches each
 * string through its native getter on first access, then caches it.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class FieldPhone implements Serializable {
    private String value;

    /**
     * While false, getValue fetches the string from the native object; it becomes true once the
     * field holds that string.
     */
    private boolean value__is_initialized = false;
    private String title;

    private boolean title__is_initialized = false;
    private NativeObject nativeObject;

    private native NativeObject init(String value, String title);

    private FieldPhone(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public FieldPhone(String value, String title) {
        if (value == null) {
            throw new IllegalArgumentException("Required field \"value\" cannot be null");
        }
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }
        nativeObject = init(value, title);
        this.value = value;
        this.value__is_initialized = true;
        this.title = title;
        this.title__is_initialized = true;
    }

    /**
     * Leaves nativeObject null and both flags false until a reader-mode serialize fills them.
     */
    public FieldPhone() {
    }

    private native String getTitle__Native();

    public synchronized String getTitle() {
        if (!this.title__is_initialized) {
            this.title = getTitle__Native();
            this.title__is_initialized = true;
        }
        return this.title;
    }

    private native String getValue__Native();

    public synchronized String getValue() {
        if (!this.value__is_initialized) {
            this.value = getValue__Native();
            this.value__is_initialized = true;
        }
        return this.value;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::FieldPhone";
    }

    @Override
    public void serialize(Archive archive) {
        // Reads value then title, the order the writer branch uses, then rebuilds the native
        // object from them; both entries take false, like every field the constructor null-checks.
        if (archive.isReader()) {
            this.value = (String)(String)archive.add((String)this.value, false);
            this.value__is_initialized = true;

            this.title = (String)(String)archive.add((String)this.title, false);
            this.title__is_initialized = true;

            this.nativeObject = init(this.value, this.title);
        } else {

            archive.add((String)getValue(), false);

            archive.add((String)getTitle(), false);

        }
    }
}
