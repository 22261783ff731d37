/*
 * Native-backed free-driving capture session tied to a ride, whose id getRideId returns. Callers
 * can suspend and resume it, feed in photos or photo timestamps, and supply location and sensor
 * managers. Events come back through subscribe and unsubscribe, where the Subscription field turns
 * each FreeDrivingListener into a native listener. All of its interface methods are native and run
 * through JNI.
 */
package com.yandex.mrc.internal;

import com.yandex.mapkit.location.LocationManager;
import com.yandex.mrc.CaptureMode;
import com.yandex.mrc.FreeDrivingListener;
import com.yandex.mrc.FreeDrivingSession;
import com.yandex.mrc.SensorsManager;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class FreeDrivingSessionBinding implements FreeDrivingSession {
    private final NativeObject nativeObject;

    public FreeDrivingSessionBinding(final NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    public native void subscribe(FreeDrivingListener listener);

    @Override
    public native void unsubscribe(FreeDrivingListener listener);

    @Override
    public native String getRideId();

    @Override
    public native CaptureMode getCaptureMode();

    @Override
    public native void suspend();

    @Override
    public native void resume();

    @Override
    public native void savePhoto(byte[] data, long ts);

    /**
     * Passes only a timestamp, with no image bytes, unlike savePhoto above.
     */
    @Override
    public native void savePhotoTs(long tsUs);

    @Override
    public native void setLocationManager(LocationManager locationManager);

    @Override
    public native void setSensorsManager(SensorsManager sensorsManager);

    /**
     * Wraps a Java listener for native code; only the field below calls it.
     */
    private static native NativeObject createFreeDrivingListener(FreeDrivingListener listener);

    private Subscription<FreeDrivingListener> freeDrivingListenerSubscription = new Subscription<FreeDrivingListener>() {
        @Override
        public NativeObject createNativeListener(FreeDrivingListener listener) {
            return createFreeDrivingListener(listener);
        }
    };

}
