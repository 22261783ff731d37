package com.yandex.mrc;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface LoadServerRidesStatSession {
    void cancel();
}
