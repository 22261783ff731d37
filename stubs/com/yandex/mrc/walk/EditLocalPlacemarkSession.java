package com.yandex.mrc.walk;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface EditLocalPlacemarkSession {
    interface EditLocalPlacemarkListener {
    }

    void cancel();
}
