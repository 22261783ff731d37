/*
 * Java side of a native scheme window: each SchemeWindow method is declared native and works on
 * the stored native object. Tap listeners reach native code as wrappers made by createTapListener.
 * wrapTapListener exposes that factory publicly, and tapListenerSubscription calls it for each
 * Java listener it wraps.
 */
package com.yandex.metrokit.scheme_window.internal;

import androidx.annotation.NonNull;

import com.yandex.metrokit.ScreenPoint;
import com.yandex.metrokit.geometry.Point;
import com.yandex.metrokit.scheme_window.SchemeWindow;
import com.yandex.metrokit.scheme_window.TapListener;
import com.yandex.metrokit.scheme_window.camera.CameraController;
import com.yandex.metrokit.scheme_window.surface.SurfaceController;
import com.yandex.runtime.NativeObject;
import com.yandex.runtime.subscription.Subscription;

public class SchemeWindowBinding implements SchemeWindow {


    public SchemeWindowBinding(NativeObject nativeObject) {
        this.nativeObject = nativeObject;
    }

    @Override
    public native boolean isValid();

    @Override
    @NonNull
    public native ScreenPoint worldToScreen(@NonNull Point point);

    @Override
    @NonNull
    public native Point screenToWorld(@NonNull ScreenPoint point);

    @Override
    public native void renderToPdf(@NonNull String outputPdf);

    @Override
    @NonNull
    public native SurfaceController getSurfaceController();

    @Override
    @NonNull
    public native CameraController getCameraController();

    @Override
    public native void addTapListener(@NonNull TapListener listener);

    @Override
    public native void removeTapListener(@NonNull TapListener listener);

    @Override
    public native boolean isIsZoomOnDoubleTapEnabled();

    @Override
    public native void setIsZoomOnDoubleTapEnabled(boolean isIsZoomOnDoubleTapEnabled);

    @Override
    public native float fps();

    /**
     * Public static entry that only forwards a Java tap listener to the private native factory and
     * returns the native wrapper.
     */
    public static NativeObject wrapTapListener(@NonNull TapListener listener) {
        return createTapListener(listener);
    }

    private static native NativeObject createTapListener(@NonNull TapListener listener);

    /**
     * Protected subscription that builds each native listener through wrapTapListener, so
     * subclasses share the same wrapping path.
     */
    protected Subscription<TapListener> tapListenerSubscription = new Subscription<TapListener>() {
        @Override
        public NativeObject createNativeListener(TapListener instance) {
            return wrapTapListener(instance);
        }
    };

    /**
     * Final handle, set once in the constructor; no Java code in this class reads it.
     */
    private final NativeObject nativeObject;
}
