package com.yandex.datasync;

/** Stand-in for the maker's datasync SDK interface (not in the tree): the methods its binding implements. */
public interface Collection {
    void deleteRecord(String id);
    String getCollectionId();
    boolean hasRecord(String id);
    Record insertRecord();
    Record insertRecord(String recordId);
    boolean isValid();
    Record record(String id);
    RecordIterator records();
}
