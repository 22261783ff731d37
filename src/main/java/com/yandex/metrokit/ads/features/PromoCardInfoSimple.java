/*
 * Describes a simple promo card with a required title and description and four optional strings
 * for image URL, link, phone and terms. Like the other promo types, it keeps each string in a
 * lazily filled Java cache next to a native object. The constructor fills all six at once, and a
 * handle-backed instance fetches each from native code on first request. serialize either reads
 * all six in order and recreates the native object, or writes them through the getters.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class PromoCardInfoSimple implements Serializable {
    private String title;

    private boolean title__is_initialized = false;
    private String description;

    private boolean description__is_initialized = false;
    private String imageUrl;

    private boolean imageUrl__is_initialized = false;
    /**
     * Plain strings here, unlike the FieldLink and FieldPhone objects of the comprehensive card.
     */
    private String link;

    private boolean link__is_initialized = false;
    private String phone;

    private boolean phone__is_initialized = false;
    private String terms;

    private boolean terms__is_initialized = false;
    private NativeObject nativeObject;

    private native NativeObject init(String title, String description, String imageUrl, String link, String phone, String terms);

    private PromoCardInfoSimple(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Only title and description are null-checked; the other four may be null and are stored as
     * given.
     */
    public PromoCardInfoSimple(String title, String description, String imageUrl, String link, String phone, String terms) {
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }
        if (description == null) {
            throw new IllegalArgumentException("Required field \"description\" cannot be null");
        }
        nativeObject = init(title, description, imageUrl, link, phone, terms);
        this.title = title;
        this.title__is_initialized = true;
        this.description = description;
        this.description__is_initialized = true;
        this.imageUrl = imageUrl;
        this.imageUrl__is_initialized = true;
        this.link = link;
        this.link__is_initialized = true;
        this.phone = phone;
        this.phone__is_initialized = true;
        this.terms = terms;
        this.terms__is_initialized = true;
    }

    public PromoCardInfoSimple() {
    }

    private native String getTitle__Native();

    /**
     * The first call on a handle-backed card copies the result of getTitle__Native into the cache;
     * every later call returns that copy under the object's lock.
     */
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

    private native String getImageUrl__Native();

    public synchronized String getImageUrl() {
        if (!this.imageUrl__is_initialized) {
            this.imageUrl = getImageUrl__Native();
            this.imageUrl__is_initialized = true;
        }
        return this.imageUrl;
    }

    private native String getLink__Native();

    public synchronized String getLink() {
        if (!this.link__is_initialized) {
            this.link = getLink__Native();
            this.link__is_initialized = true;
        }
        return this.link;
    }

    private native String getPhone__Native();

    public synchronized String getPhone() {
        if (!this.phone__is_initialized) {
            this.phone = getPhone__Native();
            this.phone__is_initialized = true;
        }
        return this.phone;
    }

    private native String getTerms__Native();

    public synchronized String getTerms() {
        if (!this.terms__is_initialized) {
            this.terms = getTerms__Native();
            this.terms__is_initialized = true;
        }
        return this.terms;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::PromoCardInfoSimple";
    }

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            this.title = (String)(String)archive.add((String)this.title, false);
            this.title__is_initialized = true;

            this.description = (String)(String)archive.add((String)this.description, false);
            this.description__is_initialized = true;

            // From imageUrl on, every entry takes true; these are the four strings the constructor
            // accepts as null.
            this.imageUrl = (String)(String)archive.add((String)this.imageUrl, true);
            this.imageUrl__is_initialized = true;

            this.link = (String)(String)archive.add((String)this.link, true);
            this.link__is_initialized = true;

            this.phone = (String)(String)archive.add((String)this.phone, true);
            this.phone__is_initialized = true;

            this.terms = (String)(String)archive.add((String)this.terms, true);
            this.terms__is_initialized = true;

            // Called after the six reads, so the rebuilt native object matches the decoded
            // strings.
            this.nativeObject = init(this.title, this.description, this.imageUrl, this.link, this.phone, this.terms);
        } else {

            // The order title, description, imageUrl, link, phone, terms must match the reader
            // branch.
            archive.add((String)getTitle(), false);

            archive.add((String)getDescription(), false);

            archive.add((String)getImageUrl(), true);

            archive.add((String)getLink(), true);

            archive.add((String)getPhone(), true);

            archive.add((String)getTerms(), true);

        }
    }
}
