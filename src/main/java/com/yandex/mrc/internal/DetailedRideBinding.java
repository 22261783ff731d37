/*
 * Java face of a ride with full detail: a brief summary, the track as a polyline, and track
 * preview items. It also starts photo loading or seeking sessions and photo deletion sessions.
 * Each method is native, and each session-starting call takes a listener and returns a session
 * object whose cancel is native.
 */
package com.yandex.mrc.internal;

import com.yandex.mapkit.geometry.Polyline;
import com.yandex.mrc.BriefRideInfo;
import com.yandex.mrc.DetailedRide;
import com.yandex.mrc.RideEditSession;
import com.yandex.mrc.RidePhotoLoadingSession;
import com.yandex.mrc.TrackPreviewItem;
import com.yandex.runtime.NativeObject;

import java.util.List;

public class DetailedRideBinding implements DetailedRide
{
    private final NativeObject nativeObject;

    public DetailedRideBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native BriefRideInfo getBriefRideInfo();

    @Override
    public native Polyline getTrack();

    @Override
    public native List<TrackPreviewItem> getTrackPreview();

    /**
     * Takes the anchor photo id and two ints, before and after, which are passed unchanged to
     * native code.
     */
    @Override
    public native RidePhotoLoadingSession loadPhotos(String photoId, int before, int after, RidePhotoLoadingSession.RidePhotoListener listener);

    /**
     * The position is a float and is passed as given; the result is reported to the listener.
     */
    @Override
    public native RidePhotoLoadingSession seekPhoto(float position, RidePhotoLoadingSession.RidePhotoListener listener);

    /**
     * The three delete methods differ only in which bounds are supplied: both photo ids, only the
     * start id, or only the end id.
     */
    @Override
    public native RideEditSession deletePhotos(String fromPhotoId, String toPhotoId, RideEditSession.RideEditListener listener);

    @Override
    public native RideEditSession deletePhotosAfter(String fromPhotoId, RideEditSession.RideEditListener listener);

    @Override
    public native RideEditSession deletePhotosBefore(String toPhotoId, RideEditSession.RideEditListener listener);
}
