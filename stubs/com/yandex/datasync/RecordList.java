package com.yandex.datasync;

/** Stand-in for the maker's datasync SDK interface (not in the tree): the methods its binding implements. */
public interface RecordList {
    int size();
    String asString(int index);
    long asInteger(int index);
    boolean asBool(int index);
    double asDouble(int index);
    byte[] asBinary(int index);
    AbsoluteTimestamp asTimestamp(int index);
    ValueType type(int index);
    boolean isValid();
    RecordList appendNull();
    RecordList append(String value);
    RecordList append(long value);
    RecordList append(boolean value);
    RecordList append(double value);
    RecordList append(byte[] value);
    RecordList append(AbsoluteTimestamp value);
    RecordList set(int index, byte[] value);
    RecordList set(int index, String value);
    RecordList set(int index, long value);
    RecordList set(int index, double value);
    RecordList set(int index, AbsoluteTimestamp value);
    RecordList set(int index, boolean value);
    RecordList setNull(int index);
    RecordList insertNull(int index);
    RecordList insert(int index, String value);
    RecordList insert(int index, boolean value);
    RecordList insert(int index, long value);
    RecordList insert(int index, double value);
    RecordList insert(int index, byte[] value);
    RecordList insert(int index, AbsoluteTimestamp value);
    RecordList deleteItem(int index);
    RecordList move(int sourceIndex, int distance);
}
