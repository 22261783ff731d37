/*
 * Entry point for the indoor services. It passes its handle up to the shared MRC binding and adds
 * native accessors for the upload manager, task searcher, assignment manager and signal verifier.
 */
package com.yandex.mrc.indoor.internal;

import com.yandex.mrc.UploadManager;
import com.yandex.mrc.indoor.AssignmentManager;
import com.yandex.mrc.indoor.IndoorMRC;
import com.yandex.mrc.indoor.SignalVerifier;
import com.yandex.mrc.indoor.TaskSearcher;
import com.yandex.mrc.internal.MRCBinding;
import com.yandex.runtime.NativeObject;

public class IndoorMRCBinding extends MRCBinding implements IndoorMRC
{
    /**
     * The handle is stored by the superclass; this class keeps no fields of its own.
     */
    public IndoorMRCBinding(final NativeObject nativeObject) {
        super(nativeObject);
    }

    @Override
    public native UploadManager getUploadManager();

    @Override
    public native TaskSearcher createTaskSearcher();

    @Override
    public native AssignmentManager getAssignmentManager();

    @Override
    public native SignalVerifier createSignalVerifier();
}
