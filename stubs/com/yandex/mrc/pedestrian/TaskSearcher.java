package com.yandex.mrc.pedestrian;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface TaskSearcher {
    interface SearchListener {
    }

    interface SearchSession {
        void retry(SearchListener listener);
        void cancel();
    }

    SearchSession findTasks(SearchOptions options, SearchListener listener);
    SkipTaskSession skipTask(String task_id, SkipTaskSession.TaskListener listener);
}
