package com.yandex.mrc.indoor;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface IndoorPathExecutionSession {
    void start();
    void stop();
    void addBarrier(String label);
    void addCheckPoint();
    void addCheckPointPause(int seconds);
    void saveTrack();
    void subscribe(IndoorPathExecutionListener listener);
    void unsubscribe(IndoorPathExecutionListener listener);
}
