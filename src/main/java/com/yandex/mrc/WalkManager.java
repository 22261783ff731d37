/*
 * Declares placemark editing for a walk: adding, updating with or without an image, and removing
 * placemarks, each through a session reporting to a listener. It also lists placemarks and their
 * count, fetches a placemark image by id, and manages walk listeners.
 */
package com.yandex.mrc;

import com.yandex.mapkit.geometry.Point;

import java.util.List;

public interface WalkManager {
    boolean isValid();
    /**
     * targetDirection is a boxed Float and so may be passed as null, unlike the primitive
     * cameraZoom.
     */
    PlacemarkEditSession addPlacemark(
        Point position,
        Point targetPoint,
        Float targetDirection,
        float cameraZoom,
        ObjectType type,
        String text,
        String state,
        PlacemarkEditSession.PlacemarkEditListener listener
    );
    /**
     * Placemarks are addressed by a long id, the same id used by removePlacemark and
     * fetchPlacemarkImage.
     */
    PlacemarkEditSession updatePlacemark(
        long id,
        Point position,
        ObjectType type,
        String text,
        PlacemarkEditSession.PlacemarkEditListener listener
    );
    PlacemarkEditSession updatePlacemarkWithImage(
        long id,
        Point position,
        Point targetPoint,
        Float targetDirection,
        float cameraZoom,
        ObjectType type,
        String text,
        String path,
        PlacemarkEditSession.PlacemarkEditListener listener
    );
    PlacemarkEditSession removePlacemark(
        long id,
        PlacemarkEditSession.PlacemarkEditListener listener
    );
    List<PinObject> getPlacemarks();
    long getPlacemarksCount();
    void fetchPlacemarkImage(long id, ImageResponseListener listener);

    void subscribe(WalkListener listener);
    void unsubscribe(WalkListener listener);
}
