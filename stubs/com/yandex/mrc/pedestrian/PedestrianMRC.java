package com.yandex.mrc.pedestrian;

import com.yandex.mrc.UploadManager;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface PedestrianMRC extends com.yandex.mrc.MRC {
    AssignmentManager getAssignmentManager();
    TaskSearcher createTaskSearcher();
    UploadManager getUploadManager();
}
