/*
 * Holds a link: a required title plus an optional web link and app link, mirroring a native
 * object. The constructor and an archive read set all three fields and call init. A wrapped native
 * object fills each field lazily through a synchronized getter guarded by its flag. serialize uses
 * one fixed field order for both directions.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class FieldLink implements Serializable {

    private NativeObject nativeObject;
    private boolean title__is_initialized = false;
    private String title;
    private boolean webLink__is_initialized = false;
    private String webLink;
    private boolean appLink__is_initialized = false;
    private String appLink;

    private native NativeObject init(
        String title,
        String webLink,
        String appLink);
    /**
     * Every flag stays false, so each getter asks native code once.
     */
    private FieldLink(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    /**
     * Leaves fields and native handle unset until a reading serialize fills them.
     */
    public FieldLink() {
    }
    /**
     * Only title is checked. For example, FieldLink("Open", null, null) is accepted, and both link
     * getters then return null without a native call.
     */
    public FieldLink(String title, String webLink, String appLink) {
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }
        nativeObject = init(title, webLink, appLink);
        this.title = title;
        title__is_initialized = true;
        this.webLink = webLink;
        webLink__is_initialized = true;
        this.appLink = appLink;
        appLink__is_initialized = true;
    }

    private native String getAppLink__Native();
    private native String getTitle__Native();
    private native String getWebLink__Native();
    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::FieldLink";
    }

    public synchronized String getAppLink() {
        if (!appLink__is_initialized) {
            appLink = getAppLink__Native();
            appLink__is_initialized = true;
        }
        return appLink;
    }
    public synchronized String getTitle() {
        if (!title__is_initialized) {
            title = getTitle__Native();
            title__is_initialized = true;
        }
        return title;
    }
    public synchronized String getWebLink() {
        if (!webLink__is_initialized) {
            webLink = getWebLink__Native();
            webLink__is_initialized = true;
        }
        return webLink;
    }
    @Override
    public void serialize(Archive archive) {
        // Order title, webLink, appLink must match the writer. title passes false and the two
        // optional links pass true.
        if (archive.isReader()) {
            title = archive.add(title, false);
            title__is_initialized = true;
            webLink = archive.add(webLink, true);
            webLink__is_initialized = true;
            appLink = archive.add(appLink, true);
            appLink__is_initialized = true;
            // Built after all three fields are read, so it reflects the archived values.
            nativeObject = init(title, webLink, appLink);
        } else {
            // Writing through the getters loads any field not yet fetched from native code.
            archive.add(getTitle(), false);
            archive.add(getWebLink(), true);
            archive.add(getAppLink(), true);
        }
    }
};
