package com.yandex.mrc;

import java.util.List;

public interface AssignmentManager {
    boolean isValid();
    /**
     * The result or error arrives through the listener, and the returned session can cancel or
     * retry.
     */
    CreateAssignmentSession createAssignment(String taskId, CreateAssignmentSession.CreateAssignmentListener createAssignmentListener);
    List<Assignment> getAssignments();
    void subscribe(AssignmentsListener listener);
    void unsubscribe(AssignmentsListener listener);
}
