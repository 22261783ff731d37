/*
 * Describes a full promo card: a background image URL and optional small image, an optional
 * advertiser image URL, a title, a description, and six optional action objects (feedback, code
 * value, link, phone, terms, sharing). Every value is cached in a Java field beside an
 * is-initialized flag and backed by one native object. The eleven-argument constructor checks the
 * three required strings, creates the native object and fills every cache; a handle-only instance
 * loads each value through a native getter on first access. serialize walks the eleven fields in a
 * fixed order and, in reader mode, rebuilds the native object last.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.metrokit.ImageData;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class PromoCardInfoComprehensive implements Serializable {
    private String backgroundOriginalImageUrl;

    private boolean backgroundOriginalImageUrl__is_initialized = false;
    private ImageData backgroundSmallImage;

    private boolean backgroundSmallImage__is_initialized = false;
    private String advertiserImageUrl;

    private boolean advertiserImageUrl__is_initialized = false;
    private String title;

    private boolean title__is_initialized = false;
    private String description;

    private boolean description__is_initialized = false;
    /**
     * Null when the card has no feedback entry; the constructor does not check it.
     */
    private FieldFeedback feedback;

    private boolean feedback__is_initialized = false;
    private FieldCodeValue codeValue;

    private boolean codeValue__is_initialized = false;
    private FieldLink link;

    private boolean link__is_initialized = false;
    /**
     * Nullable at this level, even though FieldPhone itself requires both of its strings when
     * built by its public constructor.
     */
    private FieldPhone phone;

    private boolean phone__is_initialized = false;
    private FieldTerms terms;

    private boolean terms__is_initialized = false;
    private FieldSharing sharing;

    private boolean sharing__is_initialized = false;
    private NativeObject nativeObject;

    private native NativeObject init(String backgroundOriginalImageUrl, ImageData backgroundSmallImage, String advertiserImageUrl, String title, String description, FieldFeedback feedback, FieldCodeValue codeValue, FieldLink link, FieldPhone phone, FieldTerms terms, FieldSharing sharing);

    private PromoCardInfoComprehensive(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * backgroundOriginalImageUrl, title and description are required; the other eight arguments,
     * including backgroundSmallImage and all six action objects, may be null.
     */
    public PromoCardInfoComprehensive(String backgroundOriginalImageUrl, ImageData backgroundSmallImage, String advertiserImageUrl, String title, String description, FieldFeedback feedback, FieldCodeValue codeValue, FieldLink link, FieldPhone phone, FieldTerms terms, FieldSharing sharing) {
        if (backgroundOriginalImageUrl == null) {
            throw new IllegalArgumentException("Required field \"backgroundOriginalImageUrl\" cannot be null");
        }
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }
        if (description == null) {
            throw new IllegalArgumentException("Required field \"description\" cannot be null");
        }
        // init receives the Java objects for the nested fields directly, so the native object is
        // built from the same instances that are then cached below.
        nativeObject = init(backgroundOriginalImageUrl, backgroundSmallImage, advertiserImageUrl, title, description, feedback, codeValue, link, phone, terms, sharing);
        this.backgroundOriginalImageUrl = backgroundOriginalImageUrl;
        this.backgroundOriginalImageUrl__is_initialized = true;
        this.backgroundSmallImage = backgroundSmallImage;
        this.backgroundSmallImage__is_initialized = true;
        this.advertiserImageUrl = advertiserImageUrl;
        this.advertiserImageUrl__is_initialized = true;
        this.title = title;
        this.title__is_initialized = true;
        this.description = description;
        this.description__is_initialized = true;
        this.feedback = feedback;
        this.feedback__is_initialized = true;
        this.codeValue = codeValue;
        this.codeValue__is_initialized = true;
        this.link = link;
        this.link__is_initialized = true;
        this.phone = phone;
        this.phone__is_initialized = true;
        this.terms = terms;
        this.terms__is_initialized = true;
        this.sharing = sharing;
        this.sharing__is_initialized = true;
    }

    /**
     * Every field is null and every flag false; a reader-mode serialize fills them.
     */
    public PromoCardInfoComprehensive() {
    }

    private native String getBackgroundOriginalImageUrl__Native();

    public synchronized String getBackgroundOriginalImageUrl() {
        if (!this.backgroundOriginalImageUrl__is_initialized) {
            this.backgroundOriginalImageUrl = getBackgroundOriginalImageUrl__Native();
            this.backgroundOriginalImageUrl__is_initialized = true;
        }
        return this.backgroundOriginalImageUrl;
    }

    private native ImageData getBackgroundSmallImage__Native();

    /**
     * Returns the cached ImageData, or, on the first call for a handle-backed card, the result of
     * getBackgroundSmallImage__Native, which is then kept even if it is null.
     */
    public synchronized ImageData getBackgroundSmallImage() {
        if (!this.backgroundSmallImage__is_initialized) {
            this.backgroundSmallImage = getBackgroundSmallImage__Native();
            this.backgroundSmallImage__is_initialized = true;
        }
        return this.backgroundSmallImage;
    }

    private native String getAdvertiserImageUrl__Native();

    public synchronized String getAdvertiserImageUrl() {
        if (!this.advertiserImageUrl__is_initialized) {
            this.advertiserImageUrl = getAdvertiserImageUrl__Native();
            this.advertiserImageUrl__is_initialized = true;
        }
        return this.advertiserImageUrl;
    }

    private native String getTitle__Native();

    public synchronized String getTitle() {
        if (!this.title__is_initialized) {
            this.title = getTitle__Native();
            this.title__is_initialized = true;
        }
        return this.title;
    }

    private native String getDescription__Native();

    public synchronized String getDescription() {
        if (!this.description__is_initialized) {
            this.description = getDescription__Native();
            this.description__is_initialized = true;
        }
        return this.description;
    }

    private native FieldFeedback getFeedback__Native();

    public synchronized FieldFeedback getFeedback() {
        if (!this.feedback__is_initialized) {
            this.feedback = getFeedback__Native();
            this.feedback__is_initialized = true;
        }
        return this.feedback;
    }

    private native FieldCodeValue getCodeValue__Native();

    public synchronized FieldCodeValue getCodeValue() {
        if (!this.codeValue__is_initialized) {
            this.codeValue = getCodeValue__Native();
            this.codeValue__is_initialized = true;
        }
        return this.codeValue;
    }

    private native FieldLink getLink__Native();

    public synchronized FieldLink getLink() {
        if (!this.link__is_initialized) {
            this.link = getLink__Native();
            this.link__is_initialized = true;
        }
        return this.link;
    }

    private native FieldPhone getPhone__Native();

    /**
     * As in the other getters, the flag is set even when the native getter returns null, so a
     * missing phone is asked for only once.
     */
    public synchronized FieldPhone getPhone() {
        if (!this.phone__is_initialized) {
            this.phone = getPhone__Native();
            this.phone__is_initialized = true;
        }
        return this.phone;
    }

    private native FieldTerms getTerms__Native();

    public synchronized FieldTerms getTerms() {
        if (!this.terms__is_initialized) {
            this.terms = getTerms__Native();
            this.terms__is_initialized = true;
        }
        return this.terms;
    }

    private native FieldSharing getSharing__Native();

    public synchronized FieldSharing getSharing() {
        if (!this.sharing__is_initialized) {
            this.sharing = getSharing__Native();
            this.sharing__is_initialized = true;
        }
        return this.sharing;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::PromoCardInfoComprehensive";
    }

    @Override
    public void serialize(Archive archive) {
        // Reading follows the writer's order of eleven entries; for example, swapping the title
        // and description lines in one branch only would silently exchange the two strings on a
        // round trip.
        if (archive.isReader()) {
            this.backgroundOriginalImageUrl = (String)(String)archive.add((String)this.backgroundOriginalImageUrl, false);
            this.backgroundOriginalImageUrl__is_initialized = true;

            // Object-typed entries pass the expected class along with the true flag, and the
            // returned value is cast back to that type.
            this.backgroundSmallImage = (ImageData)(ImageData)archive.add((ImageData)this.backgroundSmallImage, true, ImageData.class);
            this.backgroundSmallImage__is_initialized = true;

            // advertiserImageUrl takes true, while the neighbouring title and description take
            // false, matching which strings the constructor null-checks.
            this.advertiserImageUrl = (String)(String)archive.add((String)this.advertiserImageUrl, true);
            this.advertiserImageUrl__is_initialized = true;

            this.title = (String)(String)archive.add((String)this.title, false);
            this.title__is_initialized = true;

            this.description = (String)(String)archive.add((String)this.description, false);
            this.description__is_initialized = true;

            this.feedback = (FieldFeedback)(FieldFeedback)archive.add((FieldFeedback)this.feedback, true, FieldFeedback.class);
            this.feedback__is_initialized = true;

            this.codeValue = (FieldCodeValue)(FieldCodeValue)archive.add((FieldCodeValue)this.codeValue, true, FieldCodeValue.class);
            this.codeValue__is_initialized = true;

            this.link = (FieldLink)(FieldLink)archive.add((FieldLink)this.link, true, FieldLink.class);
            this.link__is_initialized = true;

            this.phone = (FieldPhone)(FieldPhone)archive.add((FieldPhone)this.phone, true, FieldPhone.class);
            this.phone__is_initialized = true;

            this.terms = (FieldTerms)(FieldTerms)archive.add((FieldTerms)this.terms, true, FieldTerms.class);
            this.terms__is_initialized = true;

            this.sharing = (FieldSharing)(FieldSharing)archive.add((FieldSharing)this.sharing, true, FieldSharing.class);
            this.sharing__is_initialized = true;

            // Built after all eleven reads from the freshly decoded values, so the native object
            // and the Java caches hold the same data.
            this.nativeObject = init(this.backgroundOriginalImageUrl, this.backgroundSmallImage, this.advertiserImageUrl, this.title, this.description, this.feedback, this.codeValue, this.link, this.phone, this.terms, this.sharing);
        } else {

            // Written through the getters, so a handle-backed card loads every field from native
            // code before archiving; a null optional field is passed on with its true flag.
            archive.add((String)getBackgroundOriginalImageUrl(), false);

            archive.add((ImageData)getBackgroundSmallImage(), true, ImageData.class);

            archive.add((String)getAdvertiserImageUrl(), true);

            archive.add((String)getTitle(), false);

            archive.add((String)getDescription(), false);

            archive.add((FieldFeedback)getFeedback(), true, FieldFeedback.class);

            archive.add((FieldCodeValue)getCodeValue(), true, FieldCodeValue.class);

            archive.add((FieldLink)getLink(), true, FieldLink.class);

            archive.add((FieldPhone)getPhone(), true, FieldPhone.class);

            archive.add((FieldTerms)getTerms(), true, FieldTerms.class);

            archive.add((FieldSharing)getSharing(), true, FieldSharing.class);

        }
    }
}
