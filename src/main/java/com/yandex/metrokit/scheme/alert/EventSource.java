/*
 * Holds the source of an event: a required title and an optional url. It is backed by a native
 * object whose fields the getters fetch once and cache behind __is_initialized flags. The full
 * constructor and the reader branch of serialize both create the native object through init.
 */
package com.yandex.metrokit.scheme.alert;

import com.yandex.metrokit.LocalizedString;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class EventSource implements Serializable {
    private NativeObject nativeObject;

    /** Source title
     */
    private boolean title__is_initialized;
    private LocalizedString title;

    /** Url to source
     */
    private boolean url__is_initialized;
    private String url;

    /**
     * Every flag starts false, so getTitle and getUrl read from the wrapped native object on their
     * first call.
     */
    private EventSource(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
        this.title__is_initialized = false;
        this.url__is_initialized = false;
    }

    public EventSource() {
        this.title__is_initialized = false;
        this.url__is_initialized = false;
    }

    public EventSource(
        LocalizedString title,
        String url) {
        // Only title is checked; a null url is accepted, cached, and returned by getUrl without a
        // native call.
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }

        this.nativeObject = this.init(
            title,
            url);
        this.title = title;
        this.title__is_initialized = true;
        this.url = url;
        this.url__is_initialized = true;
    }

    /**
     * Native name of the object.
     */
    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::alert::EventSource";
    }

    private native NativeObject init(
        LocalizedString title,
        String url);

    public synchronized LocalizedString getTitle() {
        if (!this.title__is_initialized) {
            this.title = this.getTitle__Native();
            this.title__is_initialized = true;
        }
        return this.title;
    }
    private native LocalizedString getTitle__Native();

    /**
     * Url to source
     */
    public synchronized String getUrl() {
        if (!this.url__is_initialized) {
            this.url = this.getUrl__Native();
            this.url__is_initialized = true;
        }
        return this.url;
    }
    private native String getUrl__Native();


    // Serializable
    @Override
    public void serialize(Archive archive){
        // Title is read before url, the same order the writer branch uses, and url is passed true
        // as the field allowed to be null. init then builds the native object from both.
        if (archive.isReader()) {
            this.title = archive.add(this.title, false, LocalizedString.class);
            this.title__is_initialized = true;
            this.url = archive.add(this.url, true);
            this.url__is_initialized = true;
            this.nativeObject = this.init(
                    this.title,
                    this.url);
        }
        else {
            // The getters supply the values, fetching any field not yet cached.
            archive.add(this.getTitle(), false, LocalizedString.class);
            archive.add(this.getUrl(), true);
        }
    }


}
