package com.yandex.datasync;

/** Stand-in for the maker's datasync SDK interface (not in the tree): the methods its binding implements. */
public interface Snapshot {
    void close();
    Collection collection(String id);
    boolean isValid();
    void setOutdatedListener(OutdatedListener listener);
    RecordIterator sync();
}
