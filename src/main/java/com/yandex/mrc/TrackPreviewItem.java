/*
 * Links a position on a track polyline with a position in the photo stream and a preview image
 * that may be null, all also held in a native object. The public constructor requires
 * trackPosition, calls init and caches all three values. The private constructor wraps a native
 * object, and each synchronized getter then loads its field from native code once and caches it.
 * serialize either reads the three fields and rebuilds the native object with init, or writes them
 * through the getters in the same order.
 */
package com.yandex.mrc;

import com.yandex.mapkit.Image;
import com.yandex.mapkit.geometry.PolylinePosition;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.bindings.Archive;
import com.yandex.runtime.bindings.Serializable;

/** Represents track point preview image. */
public class TrackPreviewItem implements Serializable {

    private TrackPreviewItem(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    private native NativeObject init(
        PolylinePosition trackPosition,
        float photoStreamPosition,
        Image previewImage);

    public TrackPreviewItem(
        PolylinePosition trackPosition,
        float photoStreamPosition,
        Image previewImage)
    {
        // previewImage is not checked and may reach init as null; photoStreamPosition is a
        // primitive and cannot be null.
        if (trackPosition == null) {
            throw new IllegalArgumentException("Required field \"trackPosition\" cannot be null");
        }

        nativeObject = init(
            trackPosition,
            photoStreamPosition,
            previewImage);

        this.trackPosition = trackPosition;
        trackPosition__is_initialized = true;
        this.photoStreamPosition = photoStreamPosition;
        photoStreamPosition__is_initialized = true;
        this.previewImage = previewImage;
        previewImage__is_initialized = true;
    }

    /**
     * Leaves every field and flag unset until serialize reads values into it.
     */
    public TrackPreviewItem() {
    }

    private native PolylinePosition getTrackPosition__Native();
    private boolean trackPosition__is_initialized;
    private PolylinePosition trackPosition;

    public synchronized PolylinePosition getTrackPosition() {
        if (!trackPosition__is_initialized) {
            trackPosition = getTrackPosition__Native();
            trackPosition__is_initialized = true;
        }
        return trackPosition;
    }

    private native float getPhotoStreamPosition__Native();
    private boolean photoStreamPosition__is_initialized;
    private float photoStreamPosition;

    /**
     * The flag decides whether to fetch, so a cached 0.0 is returned rather than fetched again.
     */
    public synchronized float getPhotoStreamPosition() {
        if (!photoStreamPosition__is_initialized) {
            photoStreamPosition = getPhotoStreamPosition__Native();
            photoStreamPosition__is_initialized = true;
        }
        return photoStreamPosition;
    }

    private native Image getPreviewImage__Native();
    private boolean previewImage__is_initialized;
    private Image previewImage;

    public synchronized Image getPreviewImage() {
        if (!previewImage__is_initialized) {
            previewImage = getPreviewImage__Native();
            previewImage__is_initialized = true;
        }
        return previewImage;
    }

    public void serialize(Archive archive) {
        if (archive.isReader()) {
            // Order and boolean arguments match the writer branch: false for the required
            // trackPosition, true for previewImage, and no boolean for the primitive float.
            trackPosition = archive.<PolylinePosition>add(trackPosition, false, PolylinePosition.class);
            trackPosition__is_initialized = true;
            photoStreamPosition = archive.<Float>add(photoStreamPosition);
            photoStreamPosition__is_initialized = true;
            previewImage = archive.<Image>add(previewImage, true, Image.class);
            previewImage__is_initialized = true;

            // The native object is rebuilt from the values just read, so the native getters and
            // the cached fields agree.
            nativeObject = init(
                trackPosition,
                photoStreamPosition,
                previewImage);
        } else {
            archive.<PolylinePosition>add(
                getTrackPosition(),
                false, PolylinePosition.class);
            archive.<Float>add(
                getPhotoStreamPosition());
            archive.<Image>add(
                getPreviewImage(),
                true, Image.class);
        }
    }

    private NativeObject nativeObject;

    public static String getNativeName() {
        return "yandex::maps::mrc::TrackPreviewItem";
    }
}
