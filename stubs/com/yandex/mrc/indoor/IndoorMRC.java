package com.yandex.mrc.indoor;

import com.yandex.mrc.UploadManager;

/** Stand-in for the maker's SDK interface (not in the tree): the methods its binding implements. */
public interface IndoorMRC extends com.yandex.mrc.MRC {
    UploadManager getUploadManager();
    TaskSearcher createTaskSearcher();
    AssignmentManager getAssignmentManager();
    SignalVerifier createSignalVerifier();
}
