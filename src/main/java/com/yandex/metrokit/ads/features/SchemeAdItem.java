/*
 * Pairs a promo summary with a list of placemark items and keeps a native object built from both.
 * The constructor requires non-null arguments, creates the native object and caches both
 * references. Instances wrapping a native handle fetch each field from native code on first access
 * and then cache it. serialize moves the summary first and then the list, using HashHelper for the
 * list with its element class.
 */
package com.yandex.metrokit.ads.features;

import app.dispatch.HashHelper;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class SchemeAdItem implements Serializable {
    public SchemeAdItem(PromoSummary summary, List<SchemeAdPlacemarkItem> placemarkItems) {
        if (summary == null)
            throw new IllegalArgumentException("Required field \"summary\" cannot be null");
        // Only the list reference is checked; its elements are not inspected here.
        if (placemarkItems == null)
            throw new IllegalArgumentException("Required field \"placemarkItems\" cannot be null");
        nativeObject = this.init(summary, placemarkItems);
        this.summary = summary;
        summary__is_initialized = true;
        // The list is stored as passed in, so later changes the caller makes to it show up through
        // getPlacemarkItems.
        this.placemarkItems = placemarkItems;
        placemarkItems__is_initialized = true;
    }

    /**
     * Leaves nativeObject null and both flags false; reading through serialize fills this
     * instance.
     */
    public SchemeAdItem() {
    }

    private native NativeObject init(PromoSummary summary, List<SchemeAdPlacemarkItem> placemarkItems);

    /**
     * Wraps an existing native handle without caching anything, so both getters go to native code
     * on their first call.
     */
    private SchemeAdItem(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private native List<SchemeAdPlacemarkItem> getPlacemarkItems__Native();
    /**
     * On first use the list comes from native code; after that the same list object is returned on
     * every call.
     */
    public synchronized List<SchemeAdPlacemarkItem> getPlacemarkItems() {
        if (!this.placemarkItems__is_initialized) {
            this.placemarkItems = this.getPlacemarkItems__Native();
            this.placemarkItems__is_initialized = true;
        }
        return this.placemarkItems;
    }
    private boolean placemarkItems__is_initialized = false;
    private List<SchemeAdPlacemarkItem> placemarkItems;

    private native PromoSummary getSummary__Native();
    public synchronized PromoSummary getSummary() {
        if (!this.summary__is_initialized) {
            this.summary = this.getSummary__Native();
            this.summary__is_initialized = true;
        }
        return this.summary;
    }
    private boolean summary__is_initialized = false;
    private PromoSummary summary;

    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::SchemeAdItem";
    }
    
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            this.summary = archive.add(this.summary, false, PromoSummary.class);
            this.summary__is_initialized = true;
            // HashHelper reads the list elements as SchemeAdPlacemarkItem; the reading branch must
            // stay in step with writeList in the writing branch.
            this.placemarkItems = HashHelper.readList(SchemeAdPlacemarkItem.class, archive, this.placemarkItems, false);
            this.placemarkItems__is_initialized = true;
            // The native object is created only after both the summary and the list are read.
            this.nativeObject = this.init(this.summary, this.placemarkItems);
        } else {
            archive.add(this.getSummary(), false, PromoSummary.class);
            HashHelper.writeList(SchemeAdPlacemarkItem.class, archive, this.getPlacemarkItems(), false);
        }
    }
    
    private NativeObject nativeObject;
}
