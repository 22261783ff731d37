package com.yandex.mrc.walk;

import com.yandex.mapkit.geometry.Geometry;
import java.util.List;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface WalkManager {
    LocalPlacemarkIdentifier deserializeLocalPlacemarkId(String serializedPlacemarkId);
    String serializeLocalPlacemarkId(LocalPlacemarkIdentifier id);
    ServerPlacemarkIdentifier deserializeServerPlacemarkId(String serializedPlacemarkId);
    String serializeServerPlacemarkId(ServerPlacemarkIdentifier id);
    CreatePlacemarkSession createPlacemark(PlacemarkData.FeedbackType feedbackType, Geometry geometry, String indoorLevelId, List<PlacemarkImage> placemarkImages, CreatePlacemarkSession.CreatePlacemarkListener listener);
    DeleteLocalPlacemarkSession deleteLocalPlacemark(LocalPlacemarkIdentifier placemarkId, DeleteLocalPlacemarkSession.DeleteLocalPlacemarkListener listener);
    DeleteServerPlacemarkSession deleteServerPlacemark(ServerPlacemarkIdentifier placemarkId, DeleteServerPlacemarkSession.DeleteServerPlacemarkListener listener);
    ServerPlacemarksLoadingSession loadServerPlacemarks(ServerPlacemarkIdentifier afterPlacemark, int limit, int offset, ServerPlacemarksLoadingSession.ServerPlacemarksListener listener);
    List<LocalPlacemark> getLocalPlacemarks();
    long getPlacemarksCount();
    long getPlacemarkImagesCount();
    void subscribe(WalkListener listener);
    void unsubscribe(WalkListener listener);
    boolean isValid();
}
