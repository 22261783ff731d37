/*
 * Pairs a text string with a title and backs them with a native object, in the same layout as
 * FieldPhone but with text in place of value. Construction with both strings, or a reader-mode
 * serialize, creates the native object and marks both cached copies valid. A wrapper around an
 * existing native handle starts with both flags false and pulls each string through a native
 * getter once.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class FieldSharing implements Serializable {
    private String text;

    private boolean text__is_initialized = false;
    private String title;

    private boolean title__is_initialized = false;
    private NativeObject nativeObject;

    private native NativeObject init(String text, String title);

    /**
     * Wraps an existing handle; both flags stay false so the getters read from native code.
     */
    private FieldSharing(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public FieldSharing(String text, String title) {
        if (text == null) {
            throw new IllegalArgumentException("Required field \"text\" cannot be null");
        }
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }
        nativeObject = init(text, title);
        this.text = text;
        this.text__is_initialized = true;
        this.title = title;
        this.title__is_initialized = true;
    }

    public FieldSharing() {
    }

    private native String getText__Native();

    /**
     * Synchronized so the flag test, native fetch and flag set run as one step; after the first
     * call the cached text is returned without native access.
     */
    public synchronized String getText() {
        if (!this.text__is_initialized) {
            this.text = getText__Native();
            this.text__is_initialized = true;
        }
        return this.text;
    }

    private native String getTitle__Native();

    public synchronized String getTitle() {
        if (!this.title__is_initialized) {
            this.title = getTitle__Native();
            this.title__is_initialized = true;
        }
        return this.title;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::FieldSharing";
    }

    @Override
    public void serialize(Archive archive) {
        // Text is read before title, matching the writer branch; a mismatch would hand each field
        // the other's string.
        if (archive.isReader()) {
            this.text = (String)(String)archive.add((String)this.text, false);
            this.text__is_initialized = true;

            this.title = (String)(String)archive.add((String)this.title, false);
            this.title__is_initialized = true;

            this.nativeObject = init(this.text, this.title);
        } else {

            archive.add((String)getText(), false);

            archive.add((String)getTitle(), false);

        }
    }
}
