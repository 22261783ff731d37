package com.yandex.mrc;

/**
 * Adds assignment, upload and task-search access on top of the interface it extends.
 */
public interface AssignmentMRC extends MRC {
    AssignmentManager getAssignmentManager();
    UploadManager getUploadManager();
    TaskSearcher createTaskSearcher();
}
