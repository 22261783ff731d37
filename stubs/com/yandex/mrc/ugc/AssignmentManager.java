package com.yandex.mrc.ugc;

import java.util.List;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface AssignmentManager {
    List<Assignment> getAssignments();
    boolean isValid();
    void subscribe(AssignmentsListener listener);
    void unsubscribe(AssignmentsListener listener);
    CreateAssignmentSession createAssignment(String name, com.yandex.mrc.ugc.CreateAssignmentSession.CreateAssignmentListener createAssignmentListener);
}
