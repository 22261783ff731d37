/*
 * Java side of a native camera controller: each CameraController method is declared native and
 * acts on the stored native object. Listeners cross into native code as wrapper objects.
 * wrapCameraListener hands a Java listener to createCameraListener, and cameraListenerSubscription
 * builds its native listeners through that same call, so every wrapping goes through a single
 * native factory.
 */
package com.yandex.metrokit.scheme_window.camera.internal;

import androidx.annotation.NonNull;

import com.yandex.metrokit.Animation;
import com.yandex.metrokit.ScreenPoint;
import com.yandex.metrokit.ScreenRect;
import com.yandex.metrokit.geometry.Box;
import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.camera.Camera;
import com.yandex.metrokit.scheme_window.camera.CameraController;
import com.yandex.metrokit.scheme_window.camera.CameraListener;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class CameraControllerBinding implements CameraController {


    public CameraControllerBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    @NonNull
    public native ScreenRect getFocusRect();

    @Override
    public native void setFocusRect(@NonNull ScreenRect focusRect, @NonNull Animation animation);

    @Override
    @NonNull
    public native Camera getCamera();

    @Override
    public native float getMinScale();

    @Override
    public native float getMaxScale();

    @Override
    public native float getInitialScale();

    @Override
    public native void setCamera(@NonNull Camera camera, @NonNull Animation animation);

    @Override
    @NonNull
    public native ScreenPoint worldToScreen(@NonNull Point point);

    @Override
    @NonNull
    public native Point screenToWorld(@NonNull ScreenPoint point);

    @Override
    public native void setCameraFittingBox(@NonNull Box box, @NonNull Animation animation);

    @Override
    public native void addCameraListener(@NonNull CameraListener listener);

    @Override
    public native void removeCameraListener(@NonNull CameraListener listener);

    /**
     * Public static so that code outside this class can turn a Java camera listener into its
     * native wrapper; it only forwards to the private native factory.
     */
    public static NativeObject wrapCameraListener(@NonNull CameraListener listener) {
        return createCameraListener(listener);
    }

    private static native NativeObject createCameraListener(@NonNull CameraListener listener);

    /**
     * Subscription that turns each Java listener into a native one by calling wrapCameraListener;
     * it is protected, so subclasses share the same wrapping path.
     */
    protected Subscription<CameraListener> cameraListenerSubscription = new Subscription<CameraListener>() {
        @Override
        public NativeObject createNativeListener(CameraListener instance) {
            return wrapCameraListener(instance);
        }
    };

    /**
     * Final handle, set once in the constructor; no Java code in this class reads it.
     */
    private final NativeObject nativeObject;
}
