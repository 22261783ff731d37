/*
 * Serializable pairing of a country code with its list of scheme summaries, mirrored by a native
 * object. Each field has its own is_initialized flag. The public constructor and archive reading
 * fill both fields and build the native object with init. An instance created around an existing
 * native object starts with both flags false. It pulls each field from native code on the first
 * call of that field's getter and caches the value afterwards.
 */
package com.yandex.metrokit.scheme_manager;

import app.dispatch.HashHelper;

import com.yandex.metrokit.CountryCode;
import com.yandex.metrokit.scheme.SchemeSummary;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

import java.util.List;

public class CountryGroup implements Serializable {
    /**
     * A false flag makes the matching getter fetch that value from native code once, so the two
     * fields load independently.
     */
    private boolean countryCode__is_initialized = false;
    private boolean schemes__is_initialized = false;

    private NativeObject nativeObject;

    public CountryGroup() {
    }

    private CountryGroup(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native NativeObject init(com.yandex.metrokit.CountryCode countryCode, List<com.yandex.metrokit.scheme.SchemeSummary> schemes);

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme_manager::CountryGroup";
    }

    public CountryGroup(com.yandex.metrokit.CountryCode countryCode, List<com.yandex.metrokit.scheme.SchemeSummary> schemes) {
        // Both fields are required; a null in either throws before any native object is created,
        // while an empty schemes list passes.
        if (countryCode == null) {
            throw new IllegalArgumentException("Required field \"countryCode\" cannot be null");
        }
        if (schemes == null) {
            throw new IllegalArgumentException("Required field \"schemes\" cannot be null");
        }

        // The native object is built from the same values the Java fields then cache, so both
        // sides start equal.
        this.nativeObject = init(countryCode, schemes);
        this.countryCode = countryCode;
        this.countryCode__is_initialized = true;
        this.schemes = schemes;
        this.schemes__is_initialized = true;
    }

    private com.yandex.metrokit.CountryCode countryCode;

    private native com.yandex.metrokit.CountryCode getCountryCode__Native();
    /**
     * Synchronized so the first concurrent calls fetch the native country code only once.
     */
    public synchronized com.yandex.metrokit.CountryCode getCountryCode() {
        if (!countryCode__is_initialized) {
            countryCode = getCountryCode__Native();
            countryCode__is_initialized = true;
        }
        return countryCode;
    }

    private List<com.yandex.metrokit.scheme.SchemeSummary> schemes;

    private native List<com.yandex.metrokit.scheme.SchemeSummary> getSchemes__Native();
    /**
     * Returns the cached list reference itself, the one given to the constructor or read from the
     * archive, not a copy.
     */
    public synchronized List<com.yandex.metrokit.scheme.SchemeSummary> getSchemes() {
        if (!schemes__is_initialized) {
            schemes = getSchemes__Native();
            schemes__is_initialized = true;
        }
        return schemes;
    }

    @Override
    public void serialize(Archive archive) {
        // Reading restores the country code, then the schemes, and only after both calls init,
        // which takes them as arguments.
        if (archive.isReader()) {
            countryCode = archive.add(countryCode, false, com.yandex.metrokit.CountryCode.class);
            countryCode__is_initialized = true;
            schemes = HashHelper.readList(com.yandex.metrokit.scheme.SchemeSummary.class, archive, schemes, false);
            schemes__is_initialized = true;
            this.nativeObject = init(countryCode, schemes);
        } else {
            // Writing uses the getters so fields not yet fetched from native code are loaded
            // first; the order, country code then schemes, matches the read order.
            archive.add(getCountryCode(), false, com.yandex.metrokit.CountryCode.class);
            HashHelper.writeList(com.yandex.metrokit.scheme.SchemeSummary.class, archive, getSchemes(), false);
        }
    }
}
