package com.yandex.mrc;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface LocalRide {
    LocalRideIdentifier id();
    boolean isValid();
    BriefRideInfo getBriefRideInfo();
    int getLocalPhotosCount();
    RideResultsRequestSession getTrack(RideResultsRequestSession.Listener listener, int fromPoint, int count);
    RideResultsRequestSession getPhotos(RideResultsRequestSession.Listener listener, int fromPhoto, int count);
    com.yandex.runtime.Error getStorageError();
    void subscribe(LocalRideListener listener);
    void unsubscribe(LocalRideListener listener);
}
