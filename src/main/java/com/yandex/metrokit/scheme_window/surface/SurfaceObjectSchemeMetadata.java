/*
 * Serializable wrapper that carries a single SurfaceObjectSchemeMetadataImpl value beside a native
 * object. When built from Java, init creates the native object and the value is cached at once.
 * When built around an existing native object, the value is fetched from native code on the first
 * getImpl call and then kept.
 */
package com.yandex.metrokit.scheme_window.surface;

import androidx.annotation.NonNull;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SurfaceObjectSchemeMetadata implements Serializable {

    public SurfaceObjectSchemeMetadata() {
    }

    public SurfaceObjectSchemeMetadata(@NonNull SurfaceObjectSchemeMetadataImpl impl) {
        this.nativeObject = init(impl);
        this.impl = impl;
        impl__is_initialized = true;
    }

    /**
     * Wraps a native object with the cache empty, so the first getImpl call goes to native code.
     */
    private SurfaceObjectSchemeMetadata(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native SurfaceObjectSchemeMetadataImpl getImpl__Native();

    private native NativeObject init(@NonNull SurfaceObjectSchemeMetadataImpl impl);

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme_window::surface::SurfaceObjectSchemeMetadata";
    }

    /**
     * Synchronized so the flag check and the native fetch happen together; later calls return the
     * cached reference.
     */
    @NonNull
    public synchronized SurfaceObjectSchemeMetadataImpl getImpl() {
        if (!impl__is_initialized) {
            this.impl = getImpl__Native();
            this.impl__is_initialized = true;
        }
        return impl;
    }

    @Override
    public void serialize(Archive archive) {
        // On read, the value comes from the archive before a new native object is built from it;
        // on write, getImpl supplies it. Both sides pass the same class and flag, so their layouts
        // match.
        if (archive.isReader()) {
            impl = archive.add(impl, true, SurfaceObjectSchemeMetadataImpl.class);
            impl__is_initialized = true;
            nativeObject = init(impl);
        } else {
            archive.add(getImpl(), true, SurfaceObjectSchemeMetadataImpl.class);
        }
    }

    /**
     * Marks whether impl holds a value from the constructor, native code or an archive; while the
     * flag is false, the field is not returned.
     */
    private boolean impl__is_initialized = false;
    private SurfaceObjectSchemeMetadataImpl impl;

    private NativeObject nativeObject;
}
