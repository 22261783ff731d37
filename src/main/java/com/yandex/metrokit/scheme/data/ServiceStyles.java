/*
 * Wraps a map from string keys to ServiceStyle entries around a native object; a wrapped instance
 * fetches the map from native code on first access and keeps it. serialize reads or writes the map
 * with a string handler for keys and a class handler for values, and rebuilds the native object
 * after reading.
 */
package com.yandex.metrokit.scheme.data;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.ClassHandler;
import com.yandex.runtime.bindings.Serializable;
import com.yandex.runtime.bindings.StringHandler;

import java.util.Map;

public class ServiceStyles implements Serializable {
    public ServiceStyles() {}

    public ServiceStyles(
        Map<String, ServiceStyle> serviceStyles) {
        // Only the map itself must be non-null; its keys and values are not checked here.
        if (serviceStyles == null) {
            throw new IllegalArgumentException("Required field \"serviceStyles\" cannot be null");
        }
        this.nativeObject = init(serviceStyles);
        this.serviceStyles = serviceStyles;
        this.serviceStyles__is_initialized = true;
    }

    // Wraps an existing native object; fields are fetched lazily.
    private ServiceStyles(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::ServiceStyles";
    }

    private native NativeObject init(
        Map<String, ServiceStyle> serviceStyles);

    /**
     * Under the instance lock the map is fetched at most once, and the same map object is returned
     * on each call.
     */
    public synchronized Map<String, ServiceStyle> getServiceStyles() {
        if (!this.serviceStyles__is_initialized) {
            this.serviceStyles = getServiceStyles__Native();
            this.serviceStyles__is_initialized = true;
        }
        return this.serviceStyles;
    }

    private native Map<String, ServiceStyle> getServiceStyles__Native();
    private Map<String, ServiceStyle> serviceStyles;
    private boolean serviceStyles__is_initialized;

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // Keys go through StringHandler and values through ClassHandler; writing uses the same
            // pair, so both directions agree.
            this.serviceStyles = archive.add(this.serviceStyles, false, new StringHandler(), new ClassHandler(ServiceStyle.class));
            this.serviceStyles__is_initialized = true;
            this.nativeObject = init(serviceStyles);
        } else {
            archive.add(this.getServiceStyles(), false, new StringHandler(), new ClassHandler(ServiceStyle.class));
        }
    }

    private NativeObject nativeObject;
}
