package com.yandex.mrc.ugc;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface BuildRouteSession {
    interface BuildRouteListener {
    }

    void cancel();
    void retry(BuildRouteListener listener);
}
