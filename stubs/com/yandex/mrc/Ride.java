package com.yandex.mrc;

import com.yandex.mapkit.LocalizedValue;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface Ride {
    boolean isValid();
    String getId();
    void subscribe(RideListener listener);
    void unsubscribe(RideListener listener);
    Long getStarted();
    LocalizedValue getDuration();
    RideResultsRequestSession getTrack(RideResultsRequestSession.Listener listener, int offset, int limit);
    long getPhotosCount();
    RideResultsRequestSession getPhotos(RideResultsRequestSession.Listener listener, int offset, int limit);
    com.yandex.runtime.Error getStorageError();
}
