package com.yandex.mrc.walk;

/** Stand-in for the maker's SDK type (not in the tree): only the native side uses it. */
public interface WalkListener {
}
