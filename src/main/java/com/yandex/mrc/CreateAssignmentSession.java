/*
 * Handle for a pending assignment creation, which can be cancelled or retried with a listener that
 * receives either the new assignment data or an error.
 */
package com.yandex.mrc;

public interface CreateAssignmentSession {
    void cancel();
    void retry(CreateAssignmentListener listener);

    public interface CreateAssignmentListener {
        void onAssignmentCreated(AssignmentData assignmentData);
        void onCreateAssignmentError(com.yandex.runtime.Error error);
    }
}
