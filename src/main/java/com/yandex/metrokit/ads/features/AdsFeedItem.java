/*
 * Holds a feed ad's summary, "new" flag, feed item info and card info as a value mirroring a
 * native object. The public constructor and reading from an archive set every field and call init
 * to build the native object. An instance that wraps an existing native object fetches each field
 * from native code on the first getter call and caches it behind its __is_initialized flag.
 * Writing to an archive uses the getters, so values not yet fetched are loaded first.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AdsFeedItem implements Serializable {

    private NativeObject nativeObject;
    private boolean summary__is_initialized = false;
    private PromoSummary summary;
    private boolean isNew__is_initialized = false;
    /**
     * A primitive, so it has no null check. It is archived with the plain boolean add, which takes
     * no optional flag.
     */
    private boolean isNew;
    private boolean feedItemInfo__is_initialized = false;
    private AdsPromoFeedItemInfo feedItemInfo;
    private boolean cardInfo__is_initialized = false;
    private PromoCardInfoComprehensive cardInfo;

    private native NativeObject init(
        PromoSummary summary,
        boolean isNew,
        AdsPromoFeedItemInfo feedItemInfo,
        PromoCardInfoComprehensive cardInfo);
    /**
     * Starts with every flag false, so all four getters go to native code on first call.
     */
    private AdsFeedItem(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    /**
     * Leaves fields and native handle unset until serialize reads from an archive.
     */
    public AdsFeedItem() {
    }
    /**
     * summary, feedItemInfo and cardInfo must be non-null. isNew cannot be null, being a
     * primitive.
     */
    public AdsFeedItem(PromoSummary summary, boolean isNew, AdsPromoFeedItemInfo feedItemInfo, PromoCardInfoComprehensive cardInfo) {
        if (summary == null) {
            throw new IllegalArgumentException("Required field \"summary\" cannot be null");
        }
        if (feedItemInfo == null) {
            throw new IllegalArgumentException("Required field \"feedItemInfo\" cannot be null");
        }
        if (cardInfo == null) {
            throw new IllegalArgumentException("Required field \"cardInfo\" cannot be null");
        }
        nativeObject = init(summary, isNew, feedItemInfo, cardInfo);
        this.summary = summary;
        summary__is_initialized = true;
        this.isNew = isNew;
        isNew__is_initialized = true;
        this.feedItemInfo = feedItemInfo;
        feedItemInfo__is_initialized = true;
        this.cardInfo = cardInfo;
        cardInfo__is_initialized = true;
    }

    private native PromoCardInfoComprehensive getCardInfo__Native();
    private native AdsPromoFeedItemInfo getFeedItemInfo__Native();
    private native boolean getIsNew__Native();
    private native PromoSummary getSummary__Native();
    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::AdsFeedItem";
    }

    public synchronized PromoCardInfoComprehensive getCardInfo() {
        if (!cardInfo__is_initialized) {
            cardInfo = getCardInfo__Native();
            cardInfo__is_initialized = true;
        }
        return cardInfo;
    }
    public synchronized AdsPromoFeedItemInfo getFeedItemInfo() {
        if (!feedItemInfo__is_initialized) {
            feedItemInfo = getFeedItemInfo__Native();
            feedItemInfo__is_initialized = true;
        }
        return feedItemInfo;
    }
    /**
     * Caches the native value under the object's lock. Before the first fetch the field holds
     * false, but the flag, not the field, decides whether native code is asked.
     */
    public synchronized boolean getIsNew() {
        if (!isNew__is_initialized) {
            isNew = getIsNew__Native();
            isNew__is_initialized = true;
        }
        return isNew;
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
        // Field order here (summary, isNew, feedItemInfo, cardInfo) must match the writer branch,
        // or values land in the wrong fields.
        if (archive.isReader()) {
            summary = archive.add(summary, false, PromoSummary.class);
            summary__is_initialized = true;
            isNew = archive.add(isNew);
            isNew__is_initialized = true;
            feedItemInfo = archive.add(feedItemInfo, false, AdsPromoFeedItemInfo.class);
            feedItemInfo__is_initialized = true;
            cardInfo = archive.add(cardInfo, false, PromoCardInfoComprehensive.class);
            cardInfo__is_initialized = true;
            // Rebuilds the native object only after every field is read.
            nativeObject = init(summary, isNew, feedItemInfo, cardInfo);
        } else {
            archive.add(getSummary(), false, PromoSummary.class);
            archive.add(getIsNew());
            archive.add(getFeedItemInfo(), false, AdsPromoFeedItemInfo.class);
            archive.add(getCardInfo(), false, PromoCardInfoComprehensive.class);
        }
    }
};
