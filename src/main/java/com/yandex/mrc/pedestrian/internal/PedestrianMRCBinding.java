/*
 * Extends MRCBinding by passing the native handle to its constructor, and adds native accessors
 * for the pedestrian assignment manager, a task searcher and the upload manager. None of the three
 * results is cached in Java; each call goes to native code.
 */
package com.yandex.mrc.pedestrian.internal;

import com.yandex.mrc.UploadManager;
import com.yandex.mrc.internal.MRCBinding;
import com.yandex.mrc.pedestrian.AssignmentManager;
import com.yandex.mrc.pedestrian.PedestrianMRC;
import com.yandex.mrc.pedestrian.TaskSearcher;
import com.yandex.runtime.NativeObject;

public class PedestrianMRCBinding extends MRCBinding implements PedestrianMRC {
    public PedestrianMRCBinding(NativeObject nativeObject) {
        super(nativeObject);
    }

    @androidx.annotation.NonNull
    @Override
    public native AssignmentManager getAssignmentManager();

    @androidx.annotation.NonNull
    @Override
    public native TaskSearcher createTaskSearcher();

    @androidx.annotation.NonNull
    @Override
    public native UploadManager getUploadManager();
}
