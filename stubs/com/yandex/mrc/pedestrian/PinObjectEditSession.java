package com.yandex.mrc.pedestrian;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface PinObjectEditSession {
    interface PinObjectEditListener {
    }

    void cancel();
}
