/*
 * Pairs a highlighted title with a station display item and keeps a handle to a native
 * counterpart. Values passed to the public constructor are cached with their flags set; an item
 * wrapping an existing handle instead fetches each field from native code the first time its
 * getter runs. serialize writes through the getters and, when reading, restores both fields and
 * builds a new handle from them.
 */
package com.yandex.metrokit.scheme.data.info_service;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SchemeSearchSessionStationItem implements Serializable {
    private com.yandex.metrokit.scheme.HighlightedString title;

    private boolean title__is_initialized = false;

    private com.yandex.metrokit.scheme.data.StationDisplayItem stationDisplayItem;

    /**
     * Set once stationDisplayItem holds its final value, so a null result from native code still
     * counts as loaded and is not fetched again.
     */
    private boolean stationDisplayItem__is_initialized = false;

    private com.yandex.runtime.NativeObject nativeObject;

    private native com.yandex.runtime.NativeObject init(com.yandex.metrokit.scheme.HighlightedString title, com.yandex.metrokit.scheme.data.StationDisplayItem stationDisplayItem);

    /**
     * Wraps an existing handle with both flags false.
     */
    private SchemeSearchSessionStationItem(com.yandex.runtime.NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Starts with a null handle; serialize with a reading archive supplies the fields and the
     * handle.
     */
    public SchemeSearchSessionStationItem() {
    }

    public SchemeSearchSessionStationItem(com.yandex.metrokit.scheme.HighlightedString title, com.yandex.metrokit.scheme.data.StationDisplayItem stationDisplayItem) {
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }
        if (stationDisplayItem == null) {
            throw new IllegalArgumentException("Required field \"stationDisplayItem\" cannot be null");
        }
        nativeObject = init(title, stationDisplayItem);
        this.title = title;
        title__is_initialized = true;
        this.stationDisplayItem = stationDisplayItem;
        stationDisplayItem__is_initialized = true;
    }

    /**
     * For example, on an item from the private constructor, the first call runs
     * getStationDisplayItem__Native and caches the result; a second call returns the cached object
     * without reaching native code.
     */
    public synchronized com.yandex.metrokit.scheme.data.StationDisplayItem getStationDisplayItem() {
        if (!stationDisplayItem__is_initialized) {
            stationDisplayItem = getStationDisplayItem__Native();
            stationDisplayItem__is_initialized = true;
        }

        return stationDisplayItem;
    }

    private native com.yandex.metrokit.scheme.data.StationDisplayItem getStationDisplayItem__Native();

    public synchronized com.yandex.metrokit.scheme.HighlightedString getTitle() {
        if (!title__is_initialized) {
            title = getTitle__Native();
            title__is_initialized = true;
        }

        return title;
    }

    private native com.yandex.metrokit.scheme.HighlightedString getTitle__Native();

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::info_service::SchemeSearchSessionStationItem";
    }

    @Override
    public void serialize(Archive archive) {
        // The title is read before stationDisplayItem, the same order the writer uses, and init
        // runs only after both are set.
        if (archive.isReader()) {

            this.title = archive.add(this.title, false, com.yandex.metrokit.scheme.HighlightedString.class);
            this.title__is_initialized = true;

            this.stationDisplayItem = archive.add(this.stationDisplayItem, false, com.yandex.metrokit.scheme.data.StationDisplayItem.class);
            this.stationDisplayItem__is_initialized = true;
            // construct native object from fields
            nativeObject = init(this.title, this.stationDisplayItem);
        } else {

            archive.add(this.getTitle(), false, com.yandex.metrokit.scheme.HighlightedString.class);

            archive.add(this.getStationDisplayItem(), false, com.yandex.metrokit.scheme.data.StationDisplayItem.class);

        }
    }
}
