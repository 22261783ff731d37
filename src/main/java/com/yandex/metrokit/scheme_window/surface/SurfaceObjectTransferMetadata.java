/*
 * Transfer metadata holding a single id string, cached in Java beside a native object. The public
 * constructor checks for null, builds the native object with init and fills the cache. The private
 * constructor wraps an existing native object and leaves getId to fetch the id from native code on
 * its first call.
 */
package com.yandex.metrokit.scheme_window.surface;

import androidx.annotation.NonNull;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class SurfaceObjectTransferMetadata implements Serializable {

    public SurfaceObjectTransferMetadata() {
    }

    public SurfaceObjectTransferMetadata(@NonNull String id) {
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        this.nativeObject = init(id);
        this.id = id;
        id__is_initialized = true;
    }

    private SurfaceObjectTransferMetadata(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native String getId__Native();

    private native NativeObject init(@NonNull String id);

    public static String getNativeName() {
        return "yandex::metrokit::platform::scheme_window::surface::SurfaceObjectTransferMetadata";
    }

    @NonNull
    public synchronized String getId() {
        // The flag, not a null check, decides whether to fetch, so a fetched id is never requested
        // again.
        if (!id__is_initialized) {
            this.id = getId__Native();
            this.id__is_initialized = true;
        }
        return id;
    }

    @Override
    public void serialize(Archive archive) {
        // On read, the id comes from the archive and a new native object is built from it; on
        // write, getId is used so that an unfetched id is pulled from native code first.
        if (archive.isReader()) {
            id = archive.add(id, false);
            id__is_initialized = true;
            nativeObject = init(id);
        } else {
            archive.add(getId(), false);
        }
    }

    private boolean id__is_initialized = false;
    private String id;

    private NativeObject nativeObject;
}
