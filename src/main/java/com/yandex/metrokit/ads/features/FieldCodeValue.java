/*
 * Holds a value string with an optional title and action, mirroring a native object. The
 * constructor and an archive read set all three fields and call init. A wrapped native object
 * instead fills each field on first access through a synchronized getter guarded by its
 * __is_initialized flag. serialize keeps the same field order for reading and writing.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class FieldCodeValue implements Serializable {

    private NativeObject nativeObject;
    private boolean value__is_initialized = false;
    private String value;
    private boolean title__is_initialized = false;
    private String title;
    private boolean action__is_initialized = false;
    private String action;

    private native NativeObject init(
        String value,
        String title,
        String action);
    /**
     * All flags stay false, so each getter fetches from native code once.
     */
    private FieldCodeValue(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    /**
     * Leaves fields and native handle unset until a reading serialize fills them.
     */
    public FieldCodeValue() {
    }
    /**
     * Only value is required. A null title or action is stored as null with its flag set, so its
     * getter returns null without calling native code.
     */
    public FieldCodeValue(String value, String title, String action) {
        if (value == null) {
            throw new IllegalArgumentException("Required field \"value\" cannot be null");
        }
        nativeObject = init(value, title, action);
        this.value = value;
        value__is_initialized = true;
        this.title = title;
        title__is_initialized = true;
        this.action = action;
        action__is_initialized = true;
    }

    private native String getAction__Native();
    private native String getTitle__Native();
    private native String getValue__Native();
    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::FieldCodeValue";
    }

    public synchronized String getAction() {
        if (!action__is_initialized) {
            action = getAction__Native();
            action__is_initialized = true;
        }
        return action;
    }
    public synchronized String getTitle() {
        if (!title__is_initialized) {
            title = getTitle__Native();
            title__is_initialized = true;
        }
        return title;
    }
    public synchronized String getValue() {
        if (!value__is_initialized) {
            value = getValue__Native();
            value__is_initialized = true;
        }
        return value;
    }
    @Override
    public void serialize(Archive archive) {
        // The order value, title, action must match the writer branch. value passes false and the
        // two nullable fields pass true.
        if (archive.isReader()) {
            value = archive.add(value, false);
            value__is_initialized = true;
            title = archive.add(title, true);
            title__is_initialized = true;
            action = archive.add(action, true);
            action__is_initialized = true;
            // The native object is rebuilt only after all three fields are read.
            nativeObject = init(value, title, action);
        } else {
            // Getters load any field not yet fetched before it is written.
            archive.add(getValue(), false);
            archive.add(getTitle(), true);
            archive.add(getAction(), true);
        }
    }
};
