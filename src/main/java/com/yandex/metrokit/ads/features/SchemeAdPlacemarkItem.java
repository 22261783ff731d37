/*
 * Ties a promo summary to its card info and to a placemark description, and keeps a native object
 * built from all three. The constructor rejects any null argument, creates the native object and
 * caches the three references. When an instance only wraps a native handle, each synchronized
 * getter fetches its field from native code on first call and caches it under its own flag.
 * serialize moves summary, cardInfo and placemarkInfo in that fixed order and, when reading,
 * builds the native object once all three are read.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SchemeAdPlacemarkItem implements Serializable {
    /**
     * Each argument is required; the first null found raises IllegalArgumentException before any
     * native object is created.
     */
    public SchemeAdPlacemarkItem(PromoSummary summary, PromoCardInfoSimple cardInfo, SchemeAdPlacemarkInfo placemarkInfo) {
        if (summary == null)
            throw new IllegalArgumentException("Required field \"summary\" cannot be null");
        if (cardInfo == null)
            throw new IllegalArgumentException("Required field \"cardInfo\" cannot be null");
        if (placemarkInfo == null)
            throw new IllegalArgumentException("Required field \"placemarkInfo\" cannot be null");
        nativeObject = this.init(summary, cardInfo, placemarkInfo);
        this.summary = summary;
        summary__is_initialized = true;
        this.cardInfo = cardInfo;
        cardInfo__is_initialized = true;
        this.placemarkInfo = placemarkInfo;
        placemarkInfo__is_initialized = true;
    }

    /**
     * Leaves nativeObject null and all cache flags false; reading through serialize fills this
     * instance.
     */
    public SchemeAdPlacemarkItem() {
    }

    private native NativeObject init(PromoSummary summary, PromoCardInfoSimple cardInfo, SchemeAdPlacemarkInfo placemarkInfo);

    /**
     * Wraps an existing native handle; none of the three fields is cached until its getter first
     * runs.
     */
    private SchemeAdPlacemarkItem(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private native PromoCardInfoSimple getCardInfo__Native();
    /**
     * The first call copies cardInfo from native code and sets the flag; later calls return that
     * same object.
     */
    public synchronized PromoCardInfoSimple getCardInfo() {
        if (!this.cardInfo__is_initialized) {
            this.cardInfo = this.getCardInfo__Native();
            this.cardInfo__is_initialized = true;
        }
        return this.cardInfo;
    }
    private boolean cardInfo__is_initialized = false;
    private PromoCardInfoSimple cardInfo;

    private native SchemeAdPlacemarkInfo getPlacemarkInfo__Native();
    /**
     * Synchronized like the other getters, so concurrent first calls do not fetch the value twice.
     */
    public synchronized SchemeAdPlacemarkInfo getPlacemarkInfo() {
        if (!this.placemarkInfo__is_initialized) {
            this.placemarkInfo = this.getPlacemarkInfo__Native();
            this.placemarkInfo__is_initialized = true;
        }
        return this.placemarkInfo;
    }
    private boolean placemarkInfo__is_initialized = false;
    private SchemeAdPlacemarkInfo placemarkInfo;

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
        return "yandex::metrokit::platform::ads::features::SchemeAdPlacemarkItem";
    }
    
    public void serialize(Archive archive) {
        // The reading order summary, cardInfo, placemarkInfo must match the writing branch, or
        // fields would be decoded as the wrong type.
        if (archive.isReader()) {
            this.summary = archive.add(this.summary, false, PromoSummary.class);
            this.summary__is_initialized = true;
            this.cardInfo = archive.add(this.cardInfo, false, PromoCardInfoSimple.class);
            this.cardInfo__is_initialized = true;
            this.placemarkInfo = archive.add(this.placemarkInfo, false, SchemeAdPlacemarkInfo.class);
            this.placemarkInfo__is_initialized = true;
            // init needs all three values, so it runs only after the last field has been read.
            this.nativeObject = this.init(this.summary, this.cardInfo, this.placemarkInfo);
        } else {
            // Writes through the getters so that fields held only on the native side are fetched
            // before they are written.
            archive.add(this.getSummary(), false, PromoSummary.class);
            archive.add(this.getCardInfo(), false, PromoCardInfoSimple.class);
            archive.add(this.getPlacemarkInfo(), false, SchemeAdPlacemarkInfo.class);
        }
    }
    
    private NativeObject nativeObject;
}
