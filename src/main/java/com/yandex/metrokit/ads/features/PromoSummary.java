/*
 * Holds a promo identifier and a promo service name and keeps a native object built from the same
 * two values. An instance is filled in one of three ways. The checking constructor creates the
 * native object and caches both fields. The handle constructor caches nothing, so each getter
 * fetches its field from native code once. In reading mode, serialize reads both fields, marks
 * them cached and then creates the native object from them.
 */
package com.yandex.metrokit.ads.features;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class PromoSummary implements Serializable {
    public PromoSummary(PromoId id, String promoServiceName) {
        if (id == null)
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        if (promoServiceName == null)
            throw new IllegalArgumentException("Required field \"promoServiceName\" cannot be null");
        nativeObject = this.init(id, promoServiceName);
        this.id = id;
        id__is_initialized = true;
        this.promoServiceName = promoServiceName;
        promoServiceName__is_initialized = true;
    }

    /**
     * Leaves nativeObject null and both cache flags false; reading through serialize is what fills
     * such an instance.
     */
    public PromoSummary() {
    }

    private native NativeObject init(PromoId id, String promoServiceName);

    /**
     * Wraps an existing native handle without caching either field, so the first call to each
     * getter goes to native code.
     */
    private PromoSummary(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
    private native PromoId getId__Native();
    /**
     * Synchronized so the flag check and the native fetch run as one step; once the flag is set,
     * later calls return the cached value without a native call.
     */
    public synchronized PromoId getId() {
        if (!this.id__is_initialized) {
            this.id = this.getId__Native();
            this.id__is_initialized = true;
        }
        return this.id;
    }
    private boolean id__is_initialized = false;
    private PromoId id;

    private native String getPromoServiceName__Native();
    public synchronized String getPromoServiceName() {
        if (!this.promoServiceName__is_initialized) {
            this.promoServiceName = this.getPromoServiceName__Native();
            this.promoServiceName__is_initialized = true;
        }
        return this.promoServiceName;
    }
    private boolean promoServiceName__is_initialized = false;
    private String promoServiceName;

    public static String getNativeName() {
        return "yandex::metrokit::platform::ads::features::PromoSummary";
    }
    
    public void serialize(Archive archive) {
        // Fields are read in the same order the writing branch emits them, id first and then the
        // service name; changing one order without the other misaligns the stream.
        if (archive.isReader()) {
            this.id = archive.add(this.id, false, PromoId.class);
            this.id__is_initialized = true;
            this.promoServiceName = archive.add(this.promoServiceName, false);
            this.promoServiceName__is_initialized = true;
            // The native object is created only after both fields are read, because init takes
            // them as arguments.
            this.nativeObject = this.init(this.id, this.promoServiceName);
        } else {
            // Writing goes through the getters so that a field not yet cached is fetched from
            // native code before it is written.
            archive.add(this.getId(), false, PromoId.class);
            archive.add(this.getPromoServiceName(), false);
        }
    }
    
    private NativeObject nativeObject;
}
