/*
 * Receives notice that the assignment list was updated or that an error occurred.
 */
package com.yandex.mrc;

public interface AssignmentsListener {
    void onAssignmentsUpdated();
    void onError(com.yandex.runtime.Error error);
}
