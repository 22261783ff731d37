package com.yandex.datasync;

/** Stand-in for the maker's datasync SDK type (not in the tree): only the native side calls it. */
public interface ListListener {
}
