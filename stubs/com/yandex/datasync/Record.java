package com.yandex.datasync;

/** Stand-in for the maker's datasync SDK interface (not in the tree): the methods its binding implements. */
public interface Record {
    String collectionId();
    Record deleteField(String name);
    boolean deleted();
    byte[] fieldAsBinary(String name);
    boolean fieldAsBool(String name);
    double fieldAsDouble(String name);
    long fieldAsInteger(String name);
    List fieldAsList(String name);
    String fieldAsString(String name);
    AbsoluteTimestamp fieldAsTimestamp(String name);
    boolean hasField(String name);
    boolean isValid();
    String recordId();
    Record setEmptyList(String name);
    Record setField(String name, double value);
    Record setField(String name, long value);
    Record setField(String name, AbsoluteTimestamp value);
    Record setField(String name, String value);
    Record setField(String name, boolean value);
    Record setField(String name, byte[] value);
    Record setNull(String name);
    ValueType type(String name);
}
