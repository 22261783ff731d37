/*
 * Holds a terms text and its title behind a native object, with lazily filled Java copies of both
 * strings. The two-string constructor rejects nulls, builds the native object and fills both
 * copies. The private handle constructor leaves them empty, so each getter calls its native
 * counterpart once and caches the result. serialize either reads both strings and rebuilds the
 * native object, or writes them through the getters.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class FieldTerms implements Serializable {
    private String text;

    private boolean text__is_initialized = false;
    private String title;

    private boolean title__is_initialized = false;
    private NativeObject nativeObject;

    private native NativeObject init(String text, String title);

    private FieldTerms(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public FieldTerms(String text, String title) {
        if (text == null) {
            throw new IllegalArgumentException("Required field \"text\" cannot be null");
        }
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }
        // init runs only after both null checks pass, so it receives two non-null strings.
        nativeObject = init(text, title);
        this.text = text;
        this.text__is_initialized = true;
        this.title = title;
        this.title__is_initialized = true;
    }

    public FieldTerms() {
    }

    private native String getText__Native();

    public synchronized String getText() {
        if (!this.text__is_initialized) {
            this.text = getText__Native();
            this.text__is_initialized = true;
        }
        return this.text;
    }

    private native String getTitle__Native();

    /**
     * Returns the cached title, calling getTitle__Native only on the first call for a
     * handle-backed object.
     */
    public synchronized String getTitle() {
        if (!this.title__is_initialized) {
            this.title = getTitle__Native();
            this.title__is_initialized = true;
        }
        return this.title;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::FieldTerms";
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            this.text = (String)(String)archive.add((String)this.text, false);
            this.text__is_initialized = true;

            this.title = (String)(String)archive.add((String)this.title, false);
            this.title__is_initialized = true;

            this.nativeObject = init(this.text, this.title);
        } else {

            // Writing goes through the getters, so a handle-backed object fetches its strings from
            // native code before they are archived.
            archive.add((String)getText(), false);

            archive.add((String)getTitle(), false);

        }
    }
}
