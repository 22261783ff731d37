/*
 * Pairs a highlighted title with a service and keeps a handle to a native counterpart. Values
 * given to the public constructor are cached at once with their flags set, while an item wrapping
 * an existing handle fetches each field from native code on the first getter call. serialize
 * writes through the getters and, when reading, restores both fields and then builds a new handle
 * from them.
 */
package com.yandex.metrokit.scheme.data.info_service;

import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SchemeSearchSessionServiceItem implements Serializable {
    private com.yandex.metrokit.scheme.HighlightedString title;

    /**
     * True once title holds its final value, so getTitle stops asking native code; a null result
     * from native code also counts as loaded.
     */
    private boolean title__is_initialized = false;

    private com.yandex.metrokit.scheme.data.Service service;

    private boolean service__is_initialized = false;

    private com.yandex.runtime.NativeObject nativeObject;

    private native com.yandex.runtime.NativeObject init(com.yandex.metrokit.scheme.HighlightedString title, com.yandex.metrokit.scheme.data.Service service);

    /**
     * Wraps an existing handle, leaving both flags false so each getter loads its field lazily.
     */
    private SchemeSearchSessionServiceItem(com.yandex.runtime.NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /**
     * Leaves the handle null and all flags false; serialize with a reading archive fills them in.
     */
    public SchemeSearchSessionServiceItem() {
    }

    public SchemeSearchSessionServiceItem(com.yandex.metrokit.scheme.HighlightedString title, com.yandex.metrokit.scheme.data.Service service) {
        if (title == null) {
            throw new IllegalArgumentException("Required field \"title\" cannot be null");
        }
        if (service == null) {
            throw new IllegalArgumentException("Required field \"service\" cannot be null");
        }
        nativeObject = init(title, service);
        this.title = title;
        title__is_initialized = true;
        this.service = service;
        service__is_initialized = true;
    }

    public synchronized com.yandex.metrokit.scheme.data.Service getService() {
        if (!service__is_initialized) {
            service = getService__Native();
            service__is_initialized = true;
        }

        return service;
    }

    private native com.yandex.metrokit.scheme.data.Service getService__Native();

    public synchronized com.yandex.metrokit.scheme.HighlightedString getTitle() {
        if (!title__is_initialized) {
            title = getTitle__Native();
            title__is_initialized = true;
        }

        return title;
    }

    private native com.yandex.metrokit.scheme.HighlightedString getTitle__Native();

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::info_service::SchemeSearchSessionServiceItem";
    }

    @Override
    public void serialize(Archive archive) {
        // Reads title then service, the order the writer below uses; setting each flag keeps a
        // later getter from replacing the read value, and init runs only after both are known.
        if (archive.isReader()) {

            this.title = archive.add(this.title, false, com.yandex.metrokit.scheme.HighlightedString.class);
            this.title__is_initialized = true;

            this.service = archive.add(this.service, false, com.yandex.metrokit.scheme.data.Service.class);
            this.service__is_initialized = true;
            // construct native object from fields
            nativeObject = init(this.title, this.service);
        } else {

            archive.add(this.getTitle(), false, com.yandex.metrokit.scheme.HighlightedString.class);

            archive.add(this.getService(), false, com.yandex.metrokit.scheme.data.Service.class);

        }
    }
}
