/*
 * Describes a ride photo: an id, a creation time, an image, a position in the image stream, and a
 * polyline position and shooting point that may be null, all also held in a native object. Values
 * come either from the public constructor, which checks the two required fields, calls init and
 * caches all six, or from a wrapped native object, whose getters fetch and cache each field on
 * first use. serialize reads the six fields in a fixed order and rebuilds the native object, or
 * writes them in that same order through the getters.
 */
package com.yandex.mrc;

import com.yandex.mapkit.GeoPhoto;
import com.yandex.mapkit.Image;
import com.yandex.mapkit.geometry.PolylinePosition;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

public class RidePhoto implements Serializable {

    /**
     * Wraps an existing native object; every cache flag stays false, so each getter reads its
     * field from native code the first time it is called.
     */
    private RidePhoto(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native NativeObject init(
        String id,
        long createdAt,
        Image image,
        float imageStreamPosition,
        PolylinePosition polylinePosition,
        GeoPhoto.ShootingPoint shootingPoint);

    public RidePhoto(
        String id,
        long createdAt,
        Image image,
        float imageStreamPosition,
        PolylinePosition polylinePosition,
        GeoPhoto.ShootingPoint shootingPoint)
    {
        // Only id and image are checked; the primitives cannot be null, and polylinePosition and
        // shootingPoint reach init even when null.
        if (id == null) {
            throw new IllegalArgumentException("Required field \"id\" cannot be null");
        }
        if (image == null) {
            throw new IllegalArgumentException("Required field \"image\" cannot be null");
        }

        nativeObject = init(
            id,
            createdAt,
            image,
            imageStreamPosition,
            polylinePosition,
            shootingPoint);

        // Storing each argument with its flag set lets the getters return these values without a
        // native call.
        this.id = id;
        id__is_initialized = true;
        this.createdAt = createdAt;
        createdAt__is_initialized = true;
        this.image = image;
        image__is_initialized = true;
        this.imageStreamPosition = imageStreamPosition;
        imageStreamPosition__is_initialized = true;
        this.polylinePosition = polylinePosition;
        polylinePosition__is_initialized = true;
        this.shootingPoint = shootingPoint;
        shootingPoint__is_initialized = true;
    }

    /**
     * Leaves nativeObject unset and every flag false; in the shown code only the reader branch of
     * serialize fills them.
     */
    public RidePhoto() {
    }

    private native String getId__Native();
    private boolean id__is_initialized;
    private String id;

    /**
     * Synchronized, so concurrent first calls fetch the native id once; after that the cached
     * value is returned.
     */
    public synchronized String getId() {
        if (!id__is_initialized) {
            id = getId__Native();
            id__is_initialized = true;
        }
        return id;
    }

    private native long getCreatedAt__Native();
    private boolean createdAt__is_initialized;
    private long createdAt;

    /**
     * The flag, not a zero value, records whether createdAt was loaded, so a real 0 is still
     * cached and not fetched again.
     */
    public synchronized long getCreatedAt() {
        if (!createdAt__is_initialized) {
            createdAt = getCreatedAt__Native();
            createdAt__is_initialized = true;
        }
        return createdAt;
    }

    private native Image getImage__Native();
    private boolean image__is_initialized;
    private Image image;

    public synchronized Image getImage() {
        if (!image__is_initialized) {
            image = getImage__Native();
            image__is_initialized = true;
        }
        return image;
    }

    private native float getImageStreamPosition__Native();
    private boolean imageStreamPosition__is_initialized;
    private float imageStreamPosition;

    public synchronized float getImageStreamPosition() {
        if (!imageStreamPosition__is_initialized) {
            imageStreamPosition = getImageStreamPosition__Native();
            imageStreamPosition__is_initialized = true;
        }
        return imageStreamPosition;
    }

    private native PolylinePosition getPolylinePosition__Native();
    private boolean polylinePosition__is_initialized;
    private PolylinePosition polylinePosition;

    public synchronized PolylinePosition getPolylinePosition() {
        if (!polylinePosition__is_initialized) {
            polylinePosition = getPolylinePosition__Native();
            polylinePosition__is_initialized = true;
        }
        return polylinePosition;
    }

    private native GeoPhoto.ShootingPoint getShootingPoint__Native();
    private boolean shootingPoint__is_initialized;
    private GeoPhoto.ShootingPoint shootingPoint;

    public synchronized GeoPhoto.ShootingPoint getShootingPoint() {
        if (!shootingPoint__is_initialized) {
            shootingPoint = getShootingPoint__Native();
            shootingPoint__is_initialized = true;
        }
        return shootingPoint;
    }

    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // The reader consumes fields in exactly the order the writer branch emits them, so
            // reordering either side would assign values to the wrong fields. The boolean is false
            // for id and image, the two fields the constructor rejects as null, and true for the
            // two unchecked objects.
            id = archive.<String>add(id, false);
            id__is_initialized = true;
            // Primitive fields use the overload without a boolean; the boxed Long result is
            // unboxed into createdAt.
            createdAt = archive.<Long>add(createdAt);
            createdAt__is_initialized = true;
            image = archive.<Image>add(image, false, Image.class);
            image__is_initialized = true;
            imageStreamPosition = archive.<Float>add(imageStreamPosition);
            imageStreamPosition__is_initialized = true;
            polylinePosition = archive.<PolylinePosition>add(polylinePosition, true, PolylinePosition.class);
            polylinePosition__is_initialized = true;
            shootingPoint = archive.<GeoPhoto.ShootingPoint>add(shootingPoint, true, GeoPhoto.ShootingPoint.class);
            shootingPoint__is_initialized = true;

            // Rebuilding the native object from the values just read keeps it in step with the
            // cached fields, which are all flagged as loaded.
            nativeObject = init(
                id,
                createdAt,
                image,
                imageStreamPosition,
                polylinePosition,
                shootingPoint);
        } else {
            // Writing through the getters pulls any field not yet fetched from the native object,
            // so a wrapped instance writes its native values.
            archive.<String>add(
                getId(),
                false);
            archive.<Long>add(
                getCreatedAt());
            archive.<Image>add(
                getImage(),
                false, Image.class);
            archive.<Float>add(
                getImageStreamPosition());
            archive.<PolylinePosition>add(
                getPolylinePosition(),
                true, PolylinePosition.class);
            archive.<GeoPhoto.ShootingPoint>add(
                getShootingPoint(),
                true, GeoPhoto.ShootingPoint.class);
        }
    }

    private NativeObject nativeObject;

    /**
     * Returns the native type name that this class is bound to.
     */
    public static String getNativeName() {
        return "yandex::maps::mrc::RidePhoto";
    }
}
