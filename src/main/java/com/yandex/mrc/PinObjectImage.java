/*
 * Holds an id, a creation timestamp, raw image bytes and a PinObjectImageLocation. These are
 * filled together by the public constructor or by the reading branch of serialize, which then
 * calls init to create a native object. When the instance wraps only a native handle, each
 * synchronized getter instead fetches its field once and caches it behind a flag.
 */
package com.yandex.mrc;

import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class PinObjectImage implements Serializable {
    private boolean id__is_initialized = false;
    private boolean created__is_initialized = false;
    private boolean image__is_initialized = false;
    private boolean location__is_initialized = false;
    private NativeObject nativeObject;
    private String id;
    private long created;
    private byte[] image;
    private PinObjectImageLocation location;

    public PinObjectImage() {
    }

    public static String getNativeName() {
        return "yandex::maps::mrc::PinObjectImage";
    }

    /**
     * Created at timestamp.
     * @return created at.
     */
    public synchronized long getCreated() {
        if (!created__is_initialized) {
            created = getCreated__Native();
            created__is_initialized = true;
        }
        return created;
    }
    private native long getCreated__Native();

    /**
     * Image id.
     * @return id.
     */
    public synchronized String getId() {
        if (!id__is_initialized) {
            id = getId__Native();
            id__is_initialized = true;
        }
        return id;
    }
    private native String getId__Native();

    /**
     * Image data.
     * @return image data.
     */
    public synchronized byte[] getImage() {
        // The cached byte array itself is returned, not a copy, so a caller writing into it
        // changes what this instance later returns and serializes.
        if (!image__is_initialized) {
            image = getImage__Native();
            image__is_initialized = true;
        }
        return image;
    }
    private native byte[] getImage__Native();

    /**
     * A location fetched from native code is cached as returned; only the public constructor
     * insists that it is non-null.
     */
    public synchronized PinObjectImageLocation getLocation() {
        if (!location__is_initialized) {
            location = getLocation__Native();
            location__is_initialized = true;
        }
        return location;
    }
    private native PinObjectImageLocation getLocation__Native();
    @Override
    public void serialize(Archive archive) {
        // The order id, created, image, location is shared with the writing branch; all three
        // object fields use the flag false, the same three the constructor rejects when null.
        if (archive.isReader()) {
            id = archive.add(id, false);
            id__is_initialized = true;
            created = archive.add(created);
            created__is_initialized = true;
            image = archive.add(image, false);
            image__is_initialized = true;
            location = archive.add(location, false, PinObjectImageLocation.class);
            location__is_initialized = true;
            nativeObject = this.init(
                id,
                created,
                image,
                location
            );
        }
        else {
            // Each getter call here may trigger its native fetch first, so writing a handle-only
            // instance reads all four values from native code.
            archive.add(this.getId(), false);
            archive.add(this.getCreated());
            archive.add(this.getImage(), false);
            archive.add(this.getLocation(), false, PinObjectImageLocation.class);
        }
    }
    private native NativeObject init(
        String id,
        long created,
        byte[] image,
        PinObjectImageLocation location
    );

    public PinObjectImage(
            String id,
            long created,
            byte[] image,
            PinObjectImageLocation location
    ) {
        // All three object arguments are required, and the checks run before init, so no native
        // object is created for rejected input.
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (image == null) {
            throw new IllegalArgumentException("Required field \"image\" cannot be null");
        }
        if (location == null) {
            throw new IllegalArgumentException("Required field \"location\" cannot be null");
        }
        nativeObject = this.init(
            id,
            created,
            image,
            location);
        this.id = id;
        this.id__is_initialized = true;
        this.created = created;
        this.created__is_initialized = true;
        // The caller's array is stored as is, so later changes to it show up through getImage.
        this.image = image;
        this.image__is_initialized = true;
        this.location = location;
        this.location__is_initialized = true;
    }
    private PinObjectImage(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }
}
