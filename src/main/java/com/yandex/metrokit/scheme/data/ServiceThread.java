/*
 * Holds one service thread as a required id plus an optional localized name, mirroring a native
 * object that the synchronized getters read lazily and only once. serialize reads both fields and
 * rebuilds the native object, or writes them through the getters.
 */
package com.yandex.metrokit.scheme.data;

import com.yandex.metrokit.LocalizedString;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class ServiceThread implements Serializable {
    public ServiceThread() {}

    public ServiceThread(
        String id,
        LocalizedString name) {
        // Only id is checked; name may be null and is passed to init as given.
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        this.nativeObject = init(id, name);
        this.id = id;
        this.id__is_initialized = true;
        this.name = name;
        this.name__is_initialized = true;
    }

    // Wraps an existing native object; fields are fetched lazily.
    private ServiceThread(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme::data::ServiceThread";
    }

    private native NativeObject init(
        String id,
        LocalizedString name);

    /**
     * The first call fetches the id from native code under the lock; later calls return the cached
     * value.
     */
    public synchronized String getId() {
        if (!this.id__is_initialized) {
            this.id = getId__Native();
            this.id__is_initialized = true;
        }
        return this.id;
    }

    private native String getId__Native();
    private String id;
    private boolean id__is_initialized;

    public synchronized LocalizedString getName() {
        if (!this.name__is_initialized) {
            this.name = getName__Native();
            this.name__is_initialized = true;
        }
        return this.name;
    }

    private native LocalizedString getName__Native();
    private LocalizedString name;
    private boolean name__is_initialized;

    @Override
    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // id is added with false and name with true, matching which of the two the constructor
            // lets be null; writing uses the same order and flags.
            this.id = archive.add(this.id, false);
            this.id__is_initialized = true;
            this.name = archive.add(this.name, true, LocalizedString.class);
            this.name__is_initialized = true;
            // Built only after both fields are read.
            this.nativeObject = init(id, name);
        } else {
            archive.add(this.getId(), false);
            archive.add(this.getName(), true, LocalizedString.class);
        }
    }

    private NativeObject nativeObject;
}
