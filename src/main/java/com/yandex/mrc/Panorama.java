/*
 * Wraps a panorama record made of a creation time, a PanoramaLocation and two upload booleans.
 * Values come either from the public constructor or from the reading branch of serialize, both of
 * which cache all four and create a native object with init. Otherwise they are fetched lazily
 * from native code when the instance wraps an existing handle. Getters are synchronized and
 * remember each fetched value behind a per-field flag.
 */
package com.yandex.mrc;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class Panorama implements Serializable {
    /**
     * The flags exist because false and 0 are valid values for the booleans and createdAt, so the
     * fields alone cannot show whether a fetch has happened.
     */
    private boolean createdAt__is_initialized = false;
    private boolean location__is_initialized = false;
    private boolean uploaded__is_initialized = false;
    private boolean uploadFailed__is_initialized = false;
    private NativeObject nativeObject;
    private long createdAt;
    private PanoramaLocation location;
    private boolean uploaded;
    private boolean uploadFailed;

    public Panorama() {
    }

    public static String getNativeName() {
        return "yandex::maps::mrc::Panorama";
    }

    /**
     * Panorama created at.
     * @return created at.
     */
    public synchronized long getCreatedAt() {
        if (!createdAt__is_initialized) {
            createdAt = getCreatedAt__Native();
            createdAt__is_initialized = true;
        }
        return createdAt;
    }
    private native long getCreatedAt__Native();

    /**
     * Panorama location.
     * @return location.
     */
    public synchronized PanoramaLocation getLocation() {
        if (!location__is_initialized) {
            location = getLocation__Native();
            location__is_initialized = true;
        }
        return location;
    }
    private native PanoramaLocation getLocation__Native();

    /**
     * Check if upload failed.
     * @return upload status.
     */
    public synchronized boolean getUploadFailed() {
        // The first call goes to native code; after that the answer stays fixed for this instance,
        // because the cache is never refreshed.
        if (!uploadFailed__is_initialized) {
            uploadFailed = getUploadFailed__Native();
            uploadFailed__is_initialized = true;
        }
        return uploadFailed;
    }
    private native boolean getUploadFailed__Native();

    /**
     * Check if uploaded.
     * @return is uploaded.
     */
    public synchronized boolean getUploaded() {
        if (!uploaded__is_initialized) {
            uploaded = getUploaded__Native();
            uploaded__is_initialized = true;
        }
        return uploaded;
    }
    private native boolean getUploaded__Native();
    @Override
    public void serialize(Archive archive) {
        // The read order createdAt, location, uploaded, uploadFailed matches the writing branch
        // below; location alone is passed with the flag false, in line with the constructor's null
        // check.
        if (archive.isReader()) {
            createdAt = archive.add(createdAt);
            createdAt__is_initialized = true;
            location = archive.add(location, false, PanoramaLocation.class);
            location__is_initialized = true;
            uploaded = archive.add(uploaded);
            uploaded__is_initialized = true;
            uploadFailed = archive.add(uploadFailed);
            uploadFailed__is_initialized = true;
            // The native object is rebuilt from the values just read, so a deserialized instance
            // is backed the same way as one from the public constructor.
            nativeObject = this.init(
                createdAt,
                location,
                uploaded,
                uploadFailed
            );
        }
        else {
            // Uses the getters, so a handle-only instance pulls each value from native code before
            // writing it.
            archive.add(this.getCreatedAt());
            archive.add(this.getLocation(), false, PanoramaLocation.class);
            archive.add(this.getUploaded());
            archive.add(this.getUploadFailed());
        }
    }
    private native NativeObject init(
        long createdAt,
        PanoramaLocation location,
        boolean uploaded,
        boolean uploadFailed
    );

    public Panorama(
            long createdAt,
            PanoramaLocation location,
            boolean uploaded,
            boolean uploadFailed
    ) {
        // Only location is checked, because the long and the booleans are primitives and cannot be
        // null.
        if (location == null) {
            throw new IllegalArgumentException("Required field \"location\" cannot be null");
        }
        nativeObject = this.init(
            createdAt,
            location,
            uploaded,
            uploadFailed);
        this.createdAt = createdAt;
        this.createdAt__is_initialized = true;
        this.location = location;
        this.location__is_initialized = true;
        this.uploaded = uploaded;
        this.uploaded__is_initialized = true;
        this.uploadFailed = uploadFailed;
        this.uploadFailed__is_initialized = true;
    }
    /**
     * Wraps an existing handle with no cached values, so every getter fetches on its first call.
     */
    private Panorama(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
