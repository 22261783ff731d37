package com.yandex.mrc.indoor;

import java.util.List;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface AssignmentManager {
    boolean isValid();
    CreateAssignmentSession createAssignment(String taskId, CreateAssignmentSession.CreateAssignmentListener createListener);
    List<Assignment> getAssignments();
    void subscribe(AssignmentsListener listener);
    void unsubscribe(AssignmentsListener listener);
}
