/*
 * Bundles a promo summary, its card info and showcase banner info into one item, with a native
 * object built from the same three values. The constructor requires all three, creates the native
 * object and caches them. An instance created around a native handle caches nothing, and each
 * synchronized getter fetches its field from native code on first call. serialize moves summary,
 * cardInfo and bannerInfo in that order and, when reading, recreates the native object after all
 * three are read.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ShowcaseAdItem implements Serializable {
    /**
     * All three fields are required; a null in any of them raises IllegalArgumentException before
     * init runs.
     */
    public ShowcaseAdItem(PromoSummary summary, PromoCardInfoSimple cardInfo, ShowcaseBannerInfo bannerInfo) {
        if (summary == null)
            throw new IllegalArgumentException("Required field \"summary\" cannot be null");
        if (cardInfo == null)
            throw new IllegalArgumentException("Required field \"cardInfo\" cannot be null");
        if (bannerInfo == null)
            throw new IllegalArgumentException("Required field \"bannerInfo\" cannot be null");
        nativeObject = this.init(summary, cardInfo, bannerInfo);
        this.summary = summary;
        summary__is_initialized = true;
        this.cardInfo = cardInfo;
        cardInfo__is_initialized = true;
        this.bannerInfo = bannerInfo;
        bannerInfo__is_initialized = true;
    }

    /**
     * Leaves nativeObject null and every flag false; serialize in reading mode fills the instance.
     */
    public ShowcaseAdItem() {
    }

    private native NativeObject init(PromoSummary summary, PromoCardInfoSimple cardInfo, ShowcaseBannerInfo bannerInfo);

    /**
     * Wraps an existing native handle without caching fields, so each getter makes one native call
     * on first use.
     */
    private ShowcaseAdItem(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private native ShowcaseBannerInfo getBannerInfo__Native();
    /**
     * The first call loads bannerInfo from native code and sets its flag; later calls return the
     * cached object.
     */
    public synchronized ShowcaseBannerInfo getBannerInfo() {
        if (!this.bannerInfo__is_initialized) {
            this.bannerInfo = this.getBannerInfo__Native();
            this.bannerInfo__is_initialized = true;
        }
        return this.bannerInfo;
    }
    private boolean bannerInfo__is_initialized = false;
    private ShowcaseBannerInfo bannerInfo;

    private native PromoCardInfoSimple getCardInfo__Native();
    public synchronized PromoCardInfoSimple getCardInfo() {
        if (!this.cardInfo__is_initialized) {
            this.cardInfo = this.getCardInfo__Native();
            this.cardInfo__is_initialized = true;
        }
        return this.cardInfo;
    }
    private boolean cardInfo__is_initialized = false;
    private PromoCardInfoSimple cardInfo;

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
        return "yandex::metrokit::platform::ads::features::ShowcaseAdItem";
    }
    
    public void serialize(Archive archive) {
        // The reading order must match the writing branch below: summary, then cardInfo, then
        // bannerInfo.
        if (archive.isReader()) {
            this.summary = archive.add(this.summary, false, PromoSummary.class);
            this.summary__is_initialized = true;
            this.cardInfo = archive.add(this.cardInfo, false, PromoCardInfoSimple.class);
            this.cardInfo__is_initialized = true;
            this.bannerInfo = archive.add(this.bannerInfo, false, ShowcaseBannerInfo.class);
            this.bannerInfo__is_initialized = true;
            // Creates the native object only after all three fields have been read, because init
            // takes them as arguments.
            this.nativeObject = this.init(this.summary, this.cardInfo, this.bannerInfo);
        } else {
            // Getters are used so that values not yet cached are pulled from native code before
            // they are written.
            archive.add(this.getSummary(), false, PromoSummary.class);
            archive.add(this.getCardInfo(), false, PromoCardInfoSimple.class);
            archive.add(this.getBannerInfo(), false, ShowcaseBannerInfo.class);
        }
    }
    
    private NativeObject nativeObject;
}
