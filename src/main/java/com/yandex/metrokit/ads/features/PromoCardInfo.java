/*
 * Holds a promo card's fields as a Java view of a native object. The full constructor rejects null
 * in three required fields, builds the native object through init and then caches every value with
 * its __is_initialized flag set. An instance built from a NativeObject alone starts with every
 * flag false, so each synchronized getter fetches its value from native code on first call and
 * caches it. serialize moves only nativeObject: reading rebuilds it from the archive's buffer with
 * loadNative, and writing stores the bytes from saveNative.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.metrokit.ImageData;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.nio.ByteBuffer;

/**
 * Each value is a public field paired with a public flag; while the flag is false, the getter
 * treats the field as unknown and asks native code for it.
 */
public class PromoCardInfo implements Serializable {
    /**
     * Set by the full constructor through init, by the NativeObject constructor, or by serialize
     * when reading; it stays null in an instance made with the empty constructor until one of
     * these runs.
     */
    public NativeObject nativeObject;

    /**
     * Throws IllegalArgumentException for a null backgroundOriginalImageUrl, title or
     * shortDescription before any native call is made; the other eight arguments may be null.
     */
    public PromoCardInfo(
            String backgroundOriginalImageUrl,
            ImageData backgroundSmallImage,
            String advertiserImageUrl,
            String title,
            String shortDescription,
            FieldFeedback feedback,
            FieldCodeValue codeValue,
            FieldLink link,
            FieldPhone phone,
            FieldTerms terms,
            FieldSharing sharing) {
        if (backgroundOriginalImageUrl == null) {
            throw new IllegalArgumentException("Required field \"backgroundOriginalImageUrl\" cannot be null");
        }
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }
        if (shortDescription == null) {
            throw new IllegalArgumentException("Required field \"shortDescription\" cannot be null");
        }
        // The native object is created before any Java field is assigned, so if init throws, every
        // field and flag keeps its default.
        nativeObject = init(
            backgroundOriginalImageUrl,
            backgroundSmallImage,
            advertiserImageUrl,
            title,
            shortDescription,
            feedback,
            codeValue,
            link,
            phone,
            terms,
            sharing);
        // Because each flag is set here, the getters return these cached values and do not call
        // into native code while the flags stay true.
        this.backgroundOriginalImageUrl = backgroundOriginalImageUrl;
        this.backgroundOriginalImageUrl__is_initialized = true;
        this.backgroundSmallImage = backgroundSmallImage;
        this.backgroundSmallImage__is_initialized = true;
        this.advertiserImageUrl = advertiserImageUrl;
        this.advertiserImageUrl__is_initialized = true;
        this.title = title;
        this.title__is_initialized = true;
        this.shortDescription = shortDescription;
        this.shortDescription__is_initialized = true;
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
     * Constructs PromoCardInfo empty object
     */
    public PromoCardInfo() {
    }

    private native NativeObject init(
        String backgroundOriginalImageUrl,
        ImageData backgroundSmallImage,
        String advertiserImageUrl,
        String title,
        String shortDescription,
        FieldFeedback feedback,
        FieldCodeValue codeValue,
        FieldLink link,
        FieldPhone phone,
        FieldTerms terms,
        FieldSharing sharing);

    /**
     * Rebuilds a native object from a buffer; serialize calls it in read mode with the bytes
     * stored earlier by saveNative.
     */
    public static native NativeObject loadNative(final ByteBuffer buffer);

    private native ByteBuffer saveNative();

    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::PromoCardInfo";
    }

    /**
     * Constructs PromoCardInfo with NativeObject
     * @param nativeObject object that has corresponding native type
     */
    public PromoCardInfo(NativeObject nativeObject) {
        // Every flag stays false, so each getter loads its value from native code the first time
        // it is called.
        this.nativeObject = nativeObject;
    }

    /**
     * A direct write to one of these public fields without setting its flag is replaced by the
     * native value on the first getter call.
     */
    public String backgroundOriginalImageUrl;
    public boolean backgroundOriginalImageUrl__is_initialized = false;
    private native String getBackgroundOriginalImageUrl__Native();
    /**
     * synchronized makes the check, the native fetch and the flag update one step per instance, so
     * concurrent first calls fetch the value only once.
     */
    public synchronized String getBackgroundOriginalImageUrl() {
        if (!this.backgroundOriginalImageUrl__is_initialized) {
            // The flag is set even when the native call returns null, so a null result is cached
            // and not fetched again.
            this.backgroundOriginalImageUrl = getBackgroundOriginalImageUrl__Native();
            this.backgroundOriginalImageUrl__is_initialized = true;
        }
        return this.backgroundOriginalImageUrl;
    }

    /**
     * Optional value: the full constructor does not check it, so the getter may return null.
     */
    public ImageData backgroundSmallImage;
    public boolean backgroundSmallImage__is_initialized = false;
    private native ImageData getBackgroundSmallImage__Native();
    public synchronized ImageData getBackgroundSmallImage() {
        if (!this.backgroundSmallImage__is_initialized) {
            this.backgroundSmallImage = getBackgroundSmallImage__Native();
            this.backgroundSmallImage__is_initialized = true;
        }
        return this.backgroundSmallImage;
    }

    public String advertiserImageUrl;
    public boolean advertiserImageUrl__is_initialized = false;
    private native String getAdvertiserImageUrl__Native();
    public synchronized String getAdvertiserImageUrl() {
        if (!this.advertiserImageUrl__is_initialized) {
            this.advertiserImageUrl = getAdvertiserImageUrl__Native();
            this.advertiserImageUrl__is_initialized = true;
        }
        return this.advertiserImageUrl;
    }

    public String title;
    public boolean title__is_initialized = false;
    private native String getTitle__Native();
    public synchronized String getTitle() {
        if (!this.title__is_initialized) {
            this.title = getTitle__Native();
            this.title__is_initialized = true;
        }
        return this.title;
    }

    public String shortDescription;
    public boolean shortDescription__is_initialized = false;
    private native String getShortDescription__Native();
    public synchronized String getShortDescription() {
        if (!this.shortDescription__is_initialized) {
            this.shortDescription = getShortDescription__Native();
            this.shortDescription__is_initialized = true;
        }
        return this.shortDescription;
    }

    public FieldFeedback feedback;
    public boolean feedback__is_initialized = false;
    private native FieldFeedback getFeedback__Native();
    public synchronized FieldFeedback getFeedback() {
        if (!this.feedback__is_initialized) {
            this.feedback = getFeedback__Native();
            this.feedback__is_initialized = true;
        }
        return this.feedback;
    }

    public FieldCodeValue codeValue;
    public boolean codeValue__is_initialized = false;
    private native FieldCodeValue getCodeValue__Native();
    public synchronized FieldCodeValue getCodeValue() {
        if (!this.codeValue__is_initialized) {
            this.codeValue = getCodeValue__Native();
            this.codeValue__is_initialized = true;
        }
        return this.codeValue;
    }

    public FieldLink link;
    public boolean link__is_initialized = false;
    private native FieldLink getLink__Native();
    public synchronized FieldLink getLink() {
        if (!this.link__is_initialized) {
            this.link = getLink__Native();
            this.link__is_initialized = true;
        }
        return this.link;
    }

    public FieldPhone phone;
    public boolean phone__is_initialized = false;
    private native FieldPhone getPhone__Native();
    public synchronized FieldPhone getPhone() {
        if (!this.phone__is_initialized) {
            this.phone = getPhone__Native();
            this.phone__is_initialized = true;
        }
        return this.phone;
    }

    public FieldTerms terms;
    public boolean terms__is_initialized = false;
    private native FieldTerms getTerms__Native();
    public synchronized FieldTerms getTerms() {
        if (!this.terms__is_initialized) {
            this.terms = getTerms__Native();
            this.terms__is_initialized = true;
        }
        return this.terms;
    }

    public FieldSharing sharing;
    public boolean sharing__is_initialized = false;
    private native FieldSharing getSharing__Native();
    public synchronized FieldSharing getSharing() {
        if (!this.sharing__is_initialized) {
            this.sharing = getSharing__Native();
            this.sharing__is_initialized = true;
        }
        return this.sharing;
    }

    /**
     * The archive picks the direction: a reader replaces nativeObject with one decoded from the
     * stored buffer, and a writer stores the current native object's bytes.
     */
    @Override
    public void serialize(final Archive archive) {
        if (archive.isReader()) {
            final ByteBuffer buffer = archive.add((ByteBuffer) null);

            {
                // Only nativeObject is replaced here; cached fields whose flags are already true
                // keep their earlier values and the getters keep returning them.
                this.nativeObject = loadNative(buffer);
            }
        } else {
            ByteBuffer.allocateDirect(10);

            {
                // The written bytes come from the native object, not from the cached Java fields.
                ByteBuffer byteBuffer = saveNative();
                archive.add(byteBuffer);
            }
        }
    }
}
