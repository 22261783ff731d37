/*
 * MRC binding for assignment work. It inherits the common MRCBinding calls and adds native getters
 * for the assignment manager, a newly created task searcher and the upload manager.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.AssignmentMRC;
import com.yandex.mrc.AssignmentManager;
import com.yandex.mrc.TaskSearcher;
import com.yandex.mrc.UploadManager;
import com.yandex.runtime.NativeObject;

public class AssignmentMRCBinding extends MRCBinding implements AssignmentMRC {
    public AssignmentMRCBinding(final NativeObject nativeObject) {
        super(nativeObject);
    }

    @Override
    public native AssignmentManager getAssignmentManager();

    @Override
    public native TaskSearcher createTaskSearcher();

    @Override
    public native UploadManager getUploadManager();

}
