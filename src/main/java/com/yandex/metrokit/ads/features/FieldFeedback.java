/*
 * Holds a text and a list of mail strings, both required, mirroring a native object. The
 * constructor and an archive read set both fields and call init. A wrapped native object fills
 * each field on first getter call and caches it. serialize reads or writes the text first, then
 * the list through HashHelper.
 */
package com.yandex.metrokit.ads.features;

import app.dispatch.HashHelper;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class FieldFeedback implements Serializable {

    private NativeObject nativeObject;
    private boolean text__is_initialized = false;
    private String text;
    private boolean mails__is_initialized = false;
    private List<String> mails;

    private native NativeObject init(
        String text,
        List<String> mails);
    /**
     * Both flags stay false, so getters go to native code on first call.
     */
    private FieldFeedback(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    public FieldFeedback() {
    }
    /**
     * Both arguments must be non-null, though an empty mails list passes the check.
     */
    public FieldFeedback(String text, List<String> mails) {
        if (text == null) {
            throw new IllegalArgumentException("Required field \"text\" cannot be null");
        }
        if (mails == null) {
            throw new IllegalArgumentException("Required field \"mails\" cannot be null");
        }
        nativeObject = init(text, mails);
        this.text = text;
        text__is_initialized = true;
        this.mails = mails;
        mails__is_initialized = true;
    }

    private native List<String> getMails__Native();
    private native String getText__Native();
    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::FieldFeedback";
    }

    /**
     * Returns the stored list itself; the same instance is handed to each caller.
     */
    public synchronized List<String> getMails() {
        if (!mails__is_initialized) {
            mails = getMails__Native();
            mails__is_initialized = true;
        }
        return mails;
    }
    public synchronized String getText() {
        if (!text__is_initialized) {
            text = getText__Native();
            text__is_initialized = true;
        }
        return text;
    }
    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            text = archive.add(text, false);
            text__is_initialized = true;
            // The list goes through HashHelper rather than archive.add. It passes false, as text
            // does, and both are fields the constructor requires.
            mails = HashHelper.readStringList(archive, mails, false);
            mails__is_initialized = true;
            // Rebuilt only after both fields are read, so the native object matches the archive.
            nativeObject = init(text, mails);
        } else {
            archive.add(getText(), false);
            // The writer uses getMails, so an unfetched list is loaded from native code before it
            // is written.
            HashHelper.writeStringList(archive, getMails(), false);
        }
    }
};
