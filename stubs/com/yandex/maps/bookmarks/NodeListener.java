package com.yandex.maps.bookmarks;

/** Stand-in for the maker's bookmarks SDK type (not in the tree): only the native side calls it. */
public interface NodeListener {
}
