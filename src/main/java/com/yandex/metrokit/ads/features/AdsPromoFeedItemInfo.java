/*
 * Describes a feed ad's display content: a background image URL and optional small image, an
 * optional advertiser image URL, a title, and an optional period text and disclaimer. Like its
 * sibling value types, it mirrors a native object. Fields set by the constructor or read from an
 * archive are marked initialized at once. A wrapped native object fills each field lazily through
 * its synchronized getter. serialize reads and writes the six fields in one fixed order, with a
 * per-field boolean that matches which fields may be null.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.metrokit.ImageData;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class AdsPromoFeedItemInfo implements Serializable {

    /**
     * Null after the no-argument constructor until a reading serialize calls init.
     */
    private NativeObject nativeObject;
    private boolean backgroundOriginalImageUrl__is_initialized = false;
    private String backgroundOriginalImageUrl;
    private boolean backgroundSmallImage__is_initialized = false;
    private ImageData backgroundSmallImage;
    private boolean advertiserImageUrl__is_initialized = false;
    private String advertiserImageUrl;
    private boolean title__is_initialized = false;
    private String title;
    private boolean periodText__is_initialized = false;
    private String periodText;
    private boolean disclaimer__is_initialized = false;
    private String disclaimer;

    private native NativeObject init(
        String backgroundOriginalImageUrl,
        ImageData backgroundSmallImage,
        String advertiserImageUrl,
        String title,
        String periodText,
        String disclaimer);
    /**
     * All six flags stay false, so each getter asks native code the first time it is called.
     */
    private AdsPromoFeedItemInfo(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    /**
     * Leaves every field unset; a reading serialize call fills them.
     */
    public AdsPromoFeedItemInfo() {
    }
    /**
     * Only backgroundOriginalImageUrl and title are required. For example, passing a null
     * advertiserImageUrl is accepted: the field is stored as null with its flag set. A later
     * getAdvertiserImageUrl then returns null without calling native code.
     */
    public AdsPromoFeedItemInfo(String backgroundOriginalImageUrl, ImageData backgroundSmallImage, String advertiserImageUrl, String title, String periodText, String disclaimer) {
        if (backgroundOriginalImageUrl == null) {
            throw new IllegalArgumentException("Required field \"backgroundOriginalImageUrl\" cannot be null");
        }
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }
        // The native object is built before the Java fields are stored, from the same arguments.
        nativeObject = init(backgroundOriginalImageUrl, backgroundSmallImage, advertiserImageUrl, title, periodText, disclaimer);
        this.backgroundOriginalImageUrl = backgroundOriginalImageUrl;
        backgroundOriginalImageUrl__is_initialized = true;
        this.backgroundSmallImage = backgroundSmallImage;
        backgroundSmallImage__is_initialized = true;
        this.advertiserImageUrl = advertiserImageUrl;
        advertiserImageUrl__is_initialized = true;
        this.title = title;
        title__is_initialized = true;
        this.periodText = periodText;
        periodText__is_initialized = true;
        this.disclaimer = disclaimer;
        disclaimer__is_initialized = true;
    }

    private native String getAdvertiserImageUrl__Native();
    private native String getBackgroundOriginalImageUrl__Native();
    private native ImageData getBackgroundSmallImage__Native();
    private native String getDisclaimer__Native();
    private native String getPeriodText__Native();
    private native String getTitle__Native();
    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::AdsPromoFeedItemInfo";
    }

    /**
     * The flag, not a null check, guards the native call. A field legitimately stored as null is
     * never re-fetched.
     */
    public synchronized String getAdvertiserImageUrl() {
        if (!advertiserImageUrl__is_initialized) {
            advertiserImageUrl = getAdvertiserImageUrl__Native();
            advertiserImageUrl__is_initialized = true;
        }
        return advertiserImageUrl;
    }
    public synchronized String getBackgroundOriginalImageUrl() {
        if (!backgroundOriginalImageUrl__is_initialized) {
            backgroundOriginalImageUrl = getBackgroundOriginalImageUrl__Native();
            backgroundOriginalImageUrl__is_initialized = true;
        }
        return backgroundOriginalImageUrl;
    }
    public synchronized ImageData getBackgroundSmallImage() {
        if (!backgroundSmallImage__is_initialized) {
            backgroundSmallImage = getBackgroundSmallImage__Native();
            backgroundSmallImage__is_initialized = true;
        }
        return backgroundSmallImage;
    }
    public synchronized String getDisclaimer() {
        if (!disclaimer__is_initialized) {
            disclaimer = getDisclaimer__Native();
            disclaimer__is_initialized = true;
        }
        return disclaimer;
    }
    public synchronized String getPeriodText() {
        if (!periodText__is_initialized) {
            periodText = getPeriodText__Native();
            periodText__is_initialized = true;
        }
        return periodText;
    }
    public synchronized String getTitle() {
        if (!title__is_initialized) {
            title = getTitle__Native();
            title__is_initialized = true;
        }
        return title;
    }
    @Override
    public void serialize(Archive archive) {
        // The boolean passed to each add is false for the two fields the constructor requires
        // (background URL and title) and true for the four it allows to be null. The order must
        // mirror the writer branch.
        if (archive.isReader()) {
            backgroundOriginalImageUrl = archive.add(backgroundOriginalImageUrl, false);
            backgroundOriginalImageUrl__is_initialized = true;
            // ImageData is read through its class, unlike the four String fields.
            backgroundSmallImage = archive.add(backgroundSmallImage, true, ImageData.class);
            backgroundSmallImage__is_initialized = true;
            advertiserImageUrl = archive.add(advertiserImageUrl, true);
            advertiserImageUrl__is_initialized = true;
            title = archive.add(title, false);
            title__is_initialized = true;
            periodText = archive.add(periodText, true);
            periodText__is_initialized = true;
            disclaimer = archive.add(disclaimer, true);
            disclaimer__is_initialized = true;
            // Built only after all six fields are read, so the native object matches the archive.
            nativeObject = init(backgroundOriginalImageUrl, backgroundSmallImage, advertiserImageUrl, title, periodText, disclaimer);
        } else {
            // Each getter is called in turn, so any field not yet fetched from native code is
            // loaded before it is written.
            archive.add(getBackgroundOriginalImageUrl(), false);
            archive.add(getBackgroundSmallImage(), true, ImageData.class);
            archive.add(getAdvertiserImageUrl(), true);
            archive.add(getTitle(), false);
            archive.add(getPeriodText(), true);
            archive.add(getDisclaimer(), true);
        }
    }
};
