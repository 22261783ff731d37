/*
 * Driving variant of the MRC binding: the shared MRCBinding calls plus native access to the ride
 * manager and the upload manager.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.DriveMRC;
import com.yandex.mrc.RideManager;
import com.yandex.mrc.UploadManager;
import com.yandex.runtime.NativeObject;

public class DriveMRCBinding extends MRCBinding implements DriveMRC {
    public DriveMRCBinding(final NativeObject nativeObject) {
        super(nativeObject);
    }

    @Override
    public native RideManager getRideManager();

    @Override
    public native UploadManager getUploadManager();

}
