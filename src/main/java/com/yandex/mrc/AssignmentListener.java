package com.yandex.mrc;

public interface AssignmentListener {
    void onAssignmentChanged(Assignment assignment);
    /**
     * Both callbacks pass the assignment, so one listener can serve several assignments.
     */
    void onAssignmentError(Assignment assignment, com.yandex.runtime.Error error);
}
