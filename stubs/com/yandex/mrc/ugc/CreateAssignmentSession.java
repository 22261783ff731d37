package com.yandex.mrc.ugc;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface CreateAssignmentSession {
    interface CreateAssignmentListener {
    }

    void cancel();
    void retry(CreateAssignmentListener listener);
}
