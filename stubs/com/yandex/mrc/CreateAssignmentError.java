package com.yandex.mrc;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface CreateAssignmentError extends com.yandex.runtime.Error {
    enum Code {
    }

    CreateAssignmentError.Code getCode();
    String getDescription();
}
