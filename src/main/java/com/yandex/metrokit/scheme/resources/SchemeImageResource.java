/*
 * Serializable value holding an image resource id and backed by a native object. The public
 * constructor and archive reading set the id directly and build the native object with init. An
 * instance wrapping an existing native object fetches the id from native code on the first getId
 * call and caches it.
 */
package com.yandex.metrokit.scheme.resources;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SchemeImageResource implements Serializable {
    /**
     * A false flag makes getId ask native code for the id once.
     */
    private boolean id__is_initialized = false;

    private NativeObject nativeObject;

    public SchemeImageResource() {
    }

    private SchemeImageResource(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native NativeObject init(String id);

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::resources::SchemeImageResource";
    }

    public SchemeImageResource(String id) {
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }

        this.nativeObject = init(id);
        this.id = id;
        this.id__is_initialized = true;
    }

    private String id;

    private native String getId__Native();
    /**
     * Synchronized so concurrent first calls fetch and cache the native id only once.
     */
    public synchronized String getId() {
        if (!id__is_initialized) {
            id = getId__Native();
            id__is_initialized = true;
        }
        return id;
    }

    @Override
    public void serialize(Archive archive) {
        // Reading restores id, marks it set and then rebuilds the native object from it. Writing
        // goes through getId so an id not yet fetched is loaded first.
        if (archive.isReader()) {
            id = archive.add(id, false);
            id__is_initialized = true;
            this.nativeObject = init(id);
        } else {
            archive.add(getId(), false);
        }
    }
}
