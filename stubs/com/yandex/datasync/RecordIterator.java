package com.yandex.datasync;

/** Stand-in for the maker's datasync SDK interface (not in the tree): the methods its binding implements. */
public interface RecordIterator {
    boolean hasNext();
    Record next();
}
