/*
 * Declares running a task search with options, reading the tasks found and managing update
 * listeners.
 */
package com.yandex.mrc;

import java.util.List;

public interface TaskSearcher {
    List<Task> getTasks();
    void searchTasks(SearchTasksOptions options);

    void subscribe(TaskSearcherListener listener);
    void unsubscribe(TaskSearcherListener listener);
}
