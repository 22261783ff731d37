/*
 * Gives Java a thin handle over a native navigation camera. The constructor stores the handle, and
 * every interface method is declared native, so its body comes from the native library through
 * JNI; this includes listener registration, follow, rotation and zoom modes, anchor and moves. A
 * Subscription field turns each CameraListener into a native listener through the static factory
 * createCameraListener.
 */
package com.yandex.mapkit.directions.navigation_layer.internal;

import android.graphics.PointF;

import com.yandex.mapkit.Animation;
import com.yandex.mapkit.directions.navigation_layer.CameraListener;
import com.yandex.mapkit.map.CameraPosition;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class CameraBinding implements com.yandex.mapkit.directions.navigation_layer.Camera {
    private final NativeObject nativeObject;
    /**
     * Built for each instance. Its only override passes the Java listener to the static native
     * factory and returns the native listener object that the factory produces.
     */
    private Subscription<CameraListener> cameraListenerSubscription = new Subscription<CameraListener>() {
        @Override
        public NativeObject createNativeListener(CameraListener listener) {
            return createCameraListener(listener);
        }
    };
    /**
     * Field initializers run first, so the subscription already exists when the handle is stored
     * here. The handle cannot change afterward because the field is final.
     */
    public CameraBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    /** @nodoc */
    @Override
    public native void addListener(CameraListener listener);

    /** @nodoc */
    @Override
    public native void removeListener(CameraListener listener);

    /** @nodoc */
    @Override
    public native boolean isEnabled();

    /** @nodoc */
    @Override
    public native void setEnabled(boolean cameraEnabled);

    /** @nodoc */
    private static native NativeObject createCameraListener(CameraListener listener);

    /** @nodoc */
    @Override
    public native void scrollToAnchor(Animation animation);

    /** @nodoc */
    @Override
    public native void move(CameraPosition cameraPosition, Animation animation);

    /** @nodoc */
    @Override
    public native void setAutoFollowingEnabled(boolean enabled, Animation animation);

    /** @nodoc */
    @Override
    public native void setAutoRotationEnabled(boolean enabled, Animation animation);

    /** @nodoc */
    @Override
    public native void setAutoZoomEnabled(boolean enabled, Animation animation);

    /** @nodoc */
    @Override
    public native void setAnchor(PointF anchor, Animation animation);

    /** @nodoc */
    @Override
    public native boolean isValid();
}
