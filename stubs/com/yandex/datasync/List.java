package com.yandex.datasync;

/** Stand-in for the maker's datasync SDK interface (not in the tree): the methods its binding implements. */
public interface List {
    List append(double value);
    List append(long value);
    List append(AbsoluteTimestamp value);
    List append(String value);
    List append(boolean value);
    List append(byte[] value);
    List appendNull();
    byte[] asBinary(int index);
    boolean asBool(int index);
    double asDouble(int index);
    long asInteger(int index);
    String asString(int index);
    AbsoluteTimestamp asTimestamp(int index);
    List deleteItem(int i);
    List insert(int i, double value);
    List insert(int i, long value);
    List insert(int i, AbsoluteTimestamp value);
    List insert(int i, String value);
    List insert(int i, boolean value);
    List insert(int i, byte[] value);
    List insertNull(int i);
    boolean isValid();
    List move(int index, int i);
    List set(int index, double value);
    List set(int index, long value);
    List set(int index, AbsoluteTimestamp value);
    List set(int index, String value);
    List set(int index, boolean value);
    List set(int index, byte[] value);
    List setNull(int index);
    int size();
    ValueType type(int index);
}
