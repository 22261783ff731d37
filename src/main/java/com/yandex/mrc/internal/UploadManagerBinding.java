/*
 * Native-backed controller for uploading captured data. Callers set the network state and the
 * cellular access policy, start and stop uploading, and set or read the id currently being
 * uploaded. They can also move data to a path and clear one id, everything, or whatever
 * clearUseless removes. calcSize and requestPath return nothing, and the Subscription field wraps
 * each UploadManagerListener for native code.
 */
package com.yandex.mrc.internal;

import com.yandex.mrc.UploadManager;
import com.yandex.mrc.UploadManagerListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class UploadManagerBinding implements UploadManager {
    private final NativeObject nativeObject;

    public UploadManagerBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native void setNetworkState(UploadManager.NetworkState networkState);

    @Override
    public native UploadManager.NetworkState getNetworkState();

    @Override
    public native void setCellularNetworksAccess(UploadManager.CellularNetworksAccess access);

    @Override
    public native UploadManager.CellularNetworksAccess getCellularNetworksAccess();

    @Override
    public native void moveData(String path);

    /**
     * Overload taking an id; the no-argument clear below is a separate native method.
     */
    @Override
    public native void clear(String id);

    @Override
    public native void setCurrentUploadingId(String id);

    @Override
    public native String getCurrentUploadingId();

    @Override
    public native void clear();

    @Override
    public native void start();

    @Override
    public native void clearUseless();

    /**
     * calcSize with a directory and calcSize without one are separate native overloads.
     */
    @Override
    public native void calcSize(String dir);

    @Override
    public native void stop();

    @Override
    public native void requestPath();

    @Override
    public native void calcSize();

    @Override
    public native UploadManager.UploadingState getUploadingState();

    @Override
    public native void subscribe(UploadManagerListener listener);

    @Override
    public native void unsubscribe(UploadManagerListener listener);

    private static native NativeObject createUploadManagerListener(UploadManagerListener listener);

    private Subscription<UploadManagerListener> uploadManagerListenerSubscription = new Subscription<UploadManagerListener>() {
        @Override
        public NativeObject createNativeListener(UploadManagerListener listener) {
            return createUploadManagerListener(listener);
        }
    };

}
