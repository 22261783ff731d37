package com.yandex.mrc.ugc;

import java.util.List;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface TaskSearcher {
    List<Task> getTasks();
    void searchTasks(SearchTasksOptions options);
    void subscribe(TaskSearcherListener listener);
    void unsubscribe(TaskSearcherListener listener);
}
