/*
 * Extends the shared MRC binding with assignment-specific entry points: native methods that return
 * the upload manager and the assignment manager, and that create task searchers for the native
 * object handed to the superclass.
 */
package com.yandex.mrc.ugc.internal;

import com.yandex.mrc.UploadManager;
import com.yandex.mrc.internal.MRCBinding;
import com.yandex.mrc.ugc.AssignmentMRC;
import com.yandex.mrc.ugc.AssignmentManager;
import com.yandex.mrc.ugc.TaskSearcher;
import com.yandex.runtime.NativeObject;

public class AssignmentMRCBinding extends MRCBinding
    implements AssignmentMRC {
    public AssignmentMRCBinding(NativeObject nativeObject) {
        super(nativeObject);
    }

    @Override
    public native UploadManager getUploadManager();

    @Override
    public native AssignmentManager getAssignmentManager();

    @Override
    public native TaskSearcher createTaskSearcher();

}
