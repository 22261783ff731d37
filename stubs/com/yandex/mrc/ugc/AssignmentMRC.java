package com.yandex.mrc.ugc;

import com.yandex.mrc.UploadManager;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface AssignmentMRC extends com.yandex.mrc.MRC {
    UploadManager getUploadManager();
    AssignmentManager getAssignmentManager();
    TaskSearcher createTaskSearcher();
}
