/*
 * Language-to-string map plus a fallback string, mirrored in a native object made by init. The
 * public constructor and the reading branch of serialize keep both values in Java and build the
 * native object from them. The private constructor only wraps an existing native handle, so each
 * synchronized getter fetches its value from native code on first access and caches it.
 */
package com.yandex.metrokit;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;
import com.yandex.runtime.bindings.StringHandler;

import java.util.Map;

// Storage for strings with localization support.
public class LocalizedStringMap implements Serializable
{
    static public String getNativeName()
    {
        return "yandex::metrokit::platform::LocalizedStringMap";
    }


    private native NativeObject init(Map<String,String> values, String defaultValue);
    private NativeObject nativeObject;

    // Map: language -> localized string value.
    private boolean values__is_initialized = false;
    private Map<String,String> values;
    private native Map<String,String> getValues__Native();
    /**
     * Hands out the cached map itself, so a caller's changes appear in later calls and in what
     * serialize writes. The flag is set even when native code returns null, so the load happens at
     * most once.
     */
    public synchronized Map<String,String> getValues()
    {
        if (! values__is_initialized) {
            values = getValues__Native();
            values__is_initialized = true;
        }
        return values;
    }

    // Fallback string value.
    private boolean defaultValue__is_initialized = false;
    private String defaultValue;
    private native String getDefaultValue__Native();
    public synchronized String getDefaultValue()
    {
        if (! defaultValue__is_initialized) {
            defaultValue = getDefaultValue__Native();
            defaultValue__is_initialized = true;
        }
        return defaultValue;
    }


    public LocalizedStringMap()
    {
    }

    /**
     * Only null is rejected; an empty map or an empty fallback string is accepted.
     */
    public LocalizedStringMap(
        Map<String,String> values,
        String defaultValue)
    {

        if (values == null) {
            throw new IllegalArgumentException("Required field \"values\" cannot be null");
        }

        if (defaultValue == null) {
            throw new IllegalArgumentException("Required field \"defaultValue\" cannot be null");
        }

        nativeObject = init(values, defaultValue);
        this.values = values;
        values__is_initialized = true;
        this.defaultValue = defaultValue;
        defaultValue__is_initialized = true;
    }

    private LocalizedStringMap(NativeObject nativeObject)
    {
        this.nativeObject = nativeObject;
    }

    @Override
    public void serialize(Archive archive)
    {
        if (archive.isReader()) {
            // Keys and values each get their own StringHandler, matching the String key and value
            // types; the writing branch passes the same pair.
            values = (Map<String,String>)archive.add(values, false, new StringHandler(), new StringHandler());
            values__is_initialized = true;
            defaultValue = (String)archive.add(defaultValue, false);
            defaultValue__is_initialized = true;

            // Runs only after both the map and the fallback are read, so init never receives the
            // null defaults.
            nativeObject = init(values, defaultValue);
        }
        else {
            // Writing uses the getters rather than the fields, so a handle-wrapped map is loaded
            // from native code before it is written.
            archive.add(this.getValues(), false, new StringHandler(), new StringHandler());
            archive.add(this.getDefaultValue(), false);
        }
    }


}
