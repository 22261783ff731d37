/*
 * Receives notice that the found tasks were updated or that an error occurred.
 */
package com.yandex.mrc;

public interface TaskSearcherListener {
    void onTasksUpdated();
    void onError(com.yandex.runtime.Error error);
}
