package com.yandex.mrc.indoor;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface IndoorPathsLoadSession {
    interface LoadListener {
    }

    void cancel();
    void retry(IndoorPathsLoadSession.LoadListener loadCallback);
}
