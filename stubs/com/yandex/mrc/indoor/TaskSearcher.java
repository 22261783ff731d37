package com.yandex.mrc.indoor;

import java.util.List;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface TaskSearcher {
    void searchTasks(SearchTasksOptions options);
    List<Task> getTasks();
    void subscribe(TaskSearcherListener listener);
    void unsubscribe(TaskSearcherListener listener);
}
