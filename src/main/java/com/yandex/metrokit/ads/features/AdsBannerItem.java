/*
 * Holds a banner ad's summary, banner info and card info, and mirrors a native object. Each field
 * is paired with an __is_initialized flag. The public constructor and reading from an archive set
 * all three fields and build the native object with init. An instance that wraps an existing
 * native object starts with every flag false. Its getters then fetch each value from native code
 * on first use.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AdsBannerItem implements Serializable {

    /**
     * Handle to the native counterpart. It is set by init or by the private constructor, and stays
     * null after the no-argument constructor until serialize reads.
     */
    private NativeObject nativeObject;
    private boolean summary__is_initialized = false;
    private PromoSummary summary;
    private boolean bannerInfo__is_initialized = false;
    private PromoBannerInfo bannerInfo;
    private boolean cardInfo__is_initialized = false;
    private PromoCardInfoComprehensive cardInfo;

    private native NativeObject init(
        PromoSummary summary,
        PromoBannerInfo bannerInfo,
        PromoCardInfoComprehensive cardInfo);
    /**
     * Wraps an existing native object with all flags false, so each getter pulls its value from
     * native code once.
     */
    private AdsBannerItem(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    /**
     * Leaves every field and the native handle unset. A serialize call with a reading archive
     * fills them.
     */
    public AdsBannerItem() {
    }
    public AdsBannerItem(PromoSummary summary, PromoBannerInfo bannerInfo, PromoCardInfoComprehensive cardInfo) {
        if (summary == null) {
            throw new IllegalArgumentException("Required field \"summary\" cannot be null");
        }
        if (bannerInfo == null) {
            throw new IllegalArgumentException("Required field \"bannerInfo\" cannot be null");
        }
        if (cardInfo == null) {
            throw new IllegalArgumentException("Required field \"cardInfo\" cannot be null");
        }
        // The native object is built from the same three values that were checked for null just
        // above.
        nativeObject = init(summary, bannerInfo, cardInfo);
        this.summary = summary;
        summary__is_initialized = true;
        this.bannerInfo = bannerInfo;
        bannerInfo__is_initialized = true;
        this.cardInfo = cardInfo;
        cardInfo__is_initialized = true;
    }

    private native PromoBannerInfo getBannerInfo__Native();
    private native PromoCardInfoComprehensive getCardInfo__Native();
    private native PromoSummary getSummary__Native();
    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::AdsBannerItem";
    }

    /**
     * Synchronized, so two threads cannot both see the flag false and fetch twice. The first call
     * caches the native value and later calls return the cache.
     */
    public synchronized PromoBannerInfo getBannerInfo() {
        if (!bannerInfo__is_initialized) {
            bannerInfo = getBannerInfo__Native();
            bannerInfo__is_initialized = true;
        }
        return bannerInfo;
    }
    public synchronized PromoCardInfoComprehensive getCardInfo() {
        if (!cardInfo__is_initialized) {
            cardInfo = getCardInfo__Native();
            cardInfo__is_initialized = true;
        }
        return cardInfo;
    }
    public synchronized PromoSummary getSummary() {
        if (!summary__is_initialized) {
            summary = getSummary__Native();
            summary__is_initialized = true;
        }
        return summary;
    }
    @Override
    public void serialize(Archive archive) {
        // Reads must follow the writer's order: summary, banner info, card info. The false
        // argument is used for each of them, and all three are fields the constructor requires to
        // be non-null.
        if (archive.isReader()) {
            summary = archive.add(summary, false, PromoSummary.class);
            summary__is_initialized = true;
            bannerInfo = archive.add(bannerInfo, false, PromoBannerInfo.class);
            bannerInfo__is_initialized = true;
            cardInfo = archive.add(cardInfo, false, PromoCardInfoComprehensive.class);
            cardInfo__is_initialized = true;
            // The native object is rebuilt only after all three fields are read, so it carries the
            // archived values.
            nativeObject = init(summary, bannerInfo, cardInfo);
        } else {
            // The writer branch goes through the getters, so fields not yet fetched are loaded
            // from native code before being written.
            archive.add(getSummary(), false, PromoSummary.class);
            archive.add(getBannerInfo(), false, PromoBannerInfo.class);
            archive.add(getCardInfo(), false, PromoCardInfoComprehensive.class);
        }
    }
};
