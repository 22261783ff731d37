package com.yandex.mrc.indoor;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface CreateAssignmentSession {
    interface CreateAssignmentListener {
    }

    void retry(CreateAssignmentSession.CreateAssignmentListener createListener);
    void cancel();
}
