/*
 * Ride variant of the MRC binding: everything from MRCBinding plus native getters for the ride
 * manager, the upload manager and the walk manager.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.RideMRC;
import com.yandex.mrc.RideManager;
import com.yandex.mrc.UploadManager;
import com.yandex.mrc.WalkManager;
import com.yandex.runtime.NativeObject;

public class RideMRCBinding extends MRCBinding implements RideMRC {
    public RideMRCBinding(final NativeObject nativeObject) {
        super(nativeObject);
    }

    @Override
    public native RideManager getRideManager();

    @Override
    public native UploadManager getUploadManager();

    @Override
    public native WalkManager getWalkManager();

}
