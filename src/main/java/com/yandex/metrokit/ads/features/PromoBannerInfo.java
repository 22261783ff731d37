/*
 * Describes a promo banner made of a logo image URL, a title, two optional disclaimer strings and
 * three int values, all mirrored from a native object. The seven-argument constructor requires the
 * URL and title, builds the native object and marks every cached field valid. A handle-only object
 * instead loads each field from its native getter on first use. serialize reads or writes the
 * seven fields in one fixed order, and in reader mode finishes by building a fresh native object
 * from the decoded values.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class PromoBannerInfo implements Serializable {
    private String logoImageUrl;

    private boolean logoImageUrl__is_initialized = false;
    /**
     * An int field needs its own flag, because no int value can mark it as not yet loaded; zero
     * could be a real value.
     */
    private int backgroundColor;

    private boolean backgroundColor__is_initialized = false;
    private String title;

    private boolean title__is_initialized = false;
    private int titleColor;

    private boolean titleColor__is_initialized = false;
    private String disclaimerShort;

    private boolean disclaimerShort__is_initialized = false;
    private String disclaimerLong;

    private boolean disclaimerLong__is_initialized = false;
    private int disclaimerColor;

    private boolean disclaimerColor__is_initialized = false;
    private NativeObject nativeObject;

    private native NativeObject init(String logoImageUrl, int backgroundColor, String title, int titleColor, String disclaimerShort, String disclaimerLong, int disclaimerColor);

    private PromoBannerInfo(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Only logoImageUrl and title are null-checked; disclaimerShort and disclaimerLong may be null
     * and are passed to init as given.
     */
    public PromoBannerInfo(String logoImageUrl, int backgroundColor, String title, int titleColor, String disclaimerShort, String disclaimerLong, int disclaimerColor) {
        if (logoImageUrl == null) {
            throw new IllegalArgumentException("Required field \"logoImageUrl\" cannot be null");
        }
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }
        // The native object is created from the arguments before the cached fields are written, so
        // all seven fields and the native object start out holding the same values.
        nativeObject = init(logoImageUrl, backgroundColor, title, titleColor, disclaimerShort, disclaimerLong, disclaimerColor);
        this.logoImageUrl = logoImageUrl;
        this.logoImageUrl__is_initialized = true;
        this.backgroundColor = backgroundColor;
        this.backgroundColor__is_initialized = true;
        this.title = title;
        this.title__is_initialized = true;
        this.titleColor = titleColor;
        this.titleColor__is_initialized = true;
        this.disclaimerShort = disclaimerShort;
        this.disclaimerShort__is_initialized = true;
        this.disclaimerLong = disclaimerLong;
        this.disclaimerLong__is_initialized = true;
        this.disclaimerColor = disclaimerColor;
        this.disclaimerColor__is_initialized = true;
    }

    /**
     * Leaves every field at its default, null strings and zero ints, with all flags false; a
     * reader-mode serialize is what fills them.
     */
    public PromoBannerInfo() {
    }

    private native String getLogoImageUrl__Native();

    public synchronized String getLogoImageUrl() {
        if (!this.logoImageUrl__is_initialized) {
            this.logoImageUrl = getLogoImageUrl__Native();
            this.logoImageUrl__is_initialized = true;
        }
        return this.logoImageUrl;
    }

    private native int getBackgroundColor__Native();

    /**
     * On the first call for a handle-backed object, getBackgroundColor__Native supplies the value;
     * a constructor-built object returns the stored int straight away, since its flag is already
     * true.
     */
    public synchronized int getBackgroundColor() {
        if (!this.backgroundColor__is_initialized) {
            this.backgroundColor = getBackgroundColor__Native();
            this.backgroundColor__is_initialized = true;
        }
        return this.backgroundColor;
    }

    private native String getTitle__Native();

    public synchronized String getTitle() {
        if (!this.title__is_initialized) {
            this.title = getTitle__Native();
            this.title__is_initialized = true;
        }
        return this.title;
    }

    private native int getTitleColor__Native();

    public synchronized int getTitleColor() {
        if (!this.titleColor__is_initialized) {
            this.titleColor = getTitleColor__Native();
            this.titleColor__is_initialized = true;
        }
        return this.titleColor;
    }

    private native String getDisclaimerShort__Native();

    /**
     * May return null, since the constructor accepts null here and the archive entry for this
     * field is added with true.
     */
    public synchronized String getDisclaimerShort() {
        if (!this.disclaimerShort__is_initialized) {
            this.disclaimerShort = getDisclaimerShort__Native();
            this.disclaimerShort__is_initialized = true;
        }
        return this.disclaimerShort;
    }

    private native String getDisclaimerLong__Native();

    public synchronized String getDisclaimerLong() {
        if (!this.disclaimerLong__is_initialized) {
            this.disclaimerLong = getDisclaimerLong__Native();
            this.disclaimerLong__is_initialized = true;
        }
        return this.disclaimerLong;
    }

    private native int getDisclaimerColor__Native();

    public synchronized int getDisclaimerColor() {
        if (!this.disclaimerColor__is_initialized) {
            this.disclaimerColor = getDisclaimerColor__Native();
            this.disclaimerColor__is_initialized = true;
        }
        return this.disclaimerColor;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::PromoBannerInfo";
    }

    @Override
    public void serialize(Archive archive) {
        // Each read assigns the decoded value and sets its flag, so later getters never touch
        // native code; the order logoImageUrl, backgroundColor, title, titleColor,
        // disclaimerShort, disclaimerLong, disclaimerColor must match the writer branch exactly.
        if (archive.isReader()) {
            this.logoImageUrl = (String)(String)archive.add((String)this.logoImageUrl, false);
            this.logoImageUrl__is_initialized = true;

            this.backgroundColor = (int)(int)archive.add((int)this.backgroundColor);
            this.backgroundColor__is_initialized = true;

            this.title = (String)(String)archive.add((String)this.title, false);
            this.title__is_initialized = true;

            this.titleColor = (int)(int)archive.add((int)this.titleColor);
            this.titleColor__is_initialized = true;

            // true is passed for the two disclaimer strings, which are the fields the constructor
            // does not null-check; the required strings use false and the ints take no flag.
            this.disclaimerShort = (String)(String)archive.add((String)this.disclaimerShort, true);
            this.disclaimerShort__is_initialized = true;

            this.disclaimerLong = (String)(String)archive.add((String)this.disclaimerLong, true);
            this.disclaimerLong__is_initialized = true;

            this.disclaimerColor = (int)(int)archive.add((int)this.disclaimerColor);
            this.disclaimerColor__is_initialized = true;

            // Built only after all seven reads, so init gets the decoded values rather than the
            // defaults.
            this.nativeObject = init(this.logoImageUrl, this.backgroundColor, this.title, this.titleColor, this.disclaimerShort, this.disclaimerLong, this.disclaimerColor);
        } else {

            // Getters rather than fields are written, so lazily loaded values are fetched first;
            // for example, a handle-backed banner calls getTitle__Native here if its title was
            // never read.
            archive.add((String)getLogoImageUrl(), false);

            archive.add((int)getBackgroundColor());

            archive.add((String)getTitle(), false);

            archive.add((int)getTitleColor());

            archive.add((String)getDisclaimerShort(), true);

            archive.add((String)getDisclaimerLong(), true);

            archive.add((int)getDisclaimerColor());

        }
    }
}
