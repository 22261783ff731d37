/*
 * Declares a ride's info and track, plus photo loading, seeking and deleting calls that return
 * cancellable sessions.
 */
package com.yandex.mrc;

import com.yandex.mapkit.geometry.Polyline;
import java.util.List;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface DetailedRide {
    BriefRideInfo getBriefRideInfo();
    Polyline getTrack();
    List<TrackPreviewItem> getTrackPreview();
    RidePhotoLoadingSession loadPhotos(String photoId, int before, int after, RidePhotoLoadingSession.RidePhotoListener listener);
    RidePhotoLoadingSession seekPhoto(float position, RidePhotoLoadingSession.RidePhotoListener listener);
    RideEditSession deletePhotos(String fromPhotoId, String toPhotoId, RideEditSession.RideEditListener listener);
    RideEditSession deletePhotosAfter(String fromPhotoId, RideEditSession.RideEditListener listener);
    RideEditSession deletePhotosBefore(String toPhotoId, RideEditSession.RideEditListener listener);
}
