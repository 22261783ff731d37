package com.yandex.mrc;

import java.util.List;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface RideManager {
    boolean isValid();
    void subscribe(RidesListener listener);
    void unsubscribe(RidesListener listener);
    List<Ride> getRides();
    void newDrivingSession(CreateDrivingSessionListener listener);
    void newTargetsDrivingSession(CreateDrivingSessionListener listener);
}
